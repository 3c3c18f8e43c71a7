/*
 * Coordinates one ad slot. The reload handler decides when a request is needed and with which zone
 * and sizes; the model then tears down the current ad instance, gets a new one from the instance
 * supplier, wires it to width updates and to its own listeners, and stores it. Each state the
 * instance reports is cached and replayed on the main dispatcher to registered listeners,
 * including listeners added later. The leak detector and the event producer both read from the
 * current instance. destroy() clears the listeners and the instance and detaches the context
 * provider.
 */
package com.jalsalin.mobile.shared.ui.banner

import com.jalsalin.mobile.shared.DeviceInfo
import com.jalsalin.mobile.shared.DeviceInfoAdViewInspectorProvider
import com.jalsalin.mobile.shared.Telemetry
import com.jalsalin.mobile.shared.config.models.FuseZone
import com.jalsalin.mobile.shared.di.CoroutineDispatchers
import com.jalsalin.mobile.shared.di.DefaultCoroutineDispatchers
import com.jalsalin.mobile.shared.logger.FuseLogLevel
import com.jalsalin.mobile.shared.ui.FuseAdRequestState
import com.jalsalin.mobile.shared.ui.FuseAdViewInstanceListener
import com.jalsalin.mobile.shared.ui.FuseAdViewParamsInternal
import com.jalsalin.mobile.shared.ui.FuseAdViewRequestManager
import com.jalsalin.mobile.shared.ui.FuseScreenIdSupplier
import com.jalsalin.mobile.shared.ui.FuseZoneSupplier
import com.jalsalin.mobile.shared.ui.error.FuseAdViewNoSizesError
import com.jalsalin.mobile.shared.ui.events.FuseEvent
import com.jalsalin.mobile.shared.ui.events.FuseEventContext
import com.jalsalin.mobile.shared.ui.events.FuseEventContextProvider
import com.jalsalin.mobile.shared.ui.events.FuseEventEmitter
import com.jalsalin.mobile.shared.ui.events.FuseEventProducer
import com.jalsalin.mobile.shared.ui.platform.GamSize
import com.jalsalin.mobile.shared.ui.platform.GamSizeTransformerSupplier
import com.jalsalin.mobile.shared.ui.preload.FuseAdViewInstanceSupplier

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class FuseAdViewModel<V>(
    private val adViewDimensionsSupplier: FuseAdViewDimensionsSupplier,
    private val windowDimensionsSupplier: WindowDimensionsSupplier,
    private val zoneSupplier: FuseZoneSupplier,
    private val screenIdSupplier: FuseScreenIdSupplier,
    sizeTransformerSupplier: GamSizeTransformerSupplier,
    viewDidAppearSupplier: ViewDidAppearSupplier,
    private val requestManager: FuseAdViewRequestManager,
    private val adViewInstanceFactory: FuseAdViewInstanceFactory<V>,
    private val instanceSupplier: FuseAdViewInstanceSupplier<V>,
    private val adViewInspector: FuseAdViewInspector,
    private val telemetry: Telemetry,
    internal val eventProducer: FuseEventProducer,
    private val params: FuseAdViewParamsInternal? = null,
    private val deviceInfo: DeviceInfo? = null,
    private val dispatchers: CoroutineDispatchers = DefaultCoroutineDispatchers(),
) : FuseAdViewInstanceListener<V>(),
    FuseAdViewInstanceHeightListener,
    FuseAdViewReloadHandler.Listener,
    FuseAdViewInspector.InfoProvider,
    FuseAdViewLeakDetector.Listener,
    FuseEventEmitter {
    /**
     * Scope for the event-forwarding job. SupervisorJob stops one failed child from cancelling the
     * scope and later forwarding jobs.
     */
    private val eventScope = CoroutineScope(SupervisorJob() + dispatchers.default)

    /**
     * Forwards the current instance's events. It is cancelled in destroyAdInstance, so a replaced
     * instance stops sending events.
     */
    private var eventJob: Job? = null

    /**
     * Reads adViewInstance each time it is called, so events carry the id and debug info of
     * whichever instance is current, or nulls when there is none.
     */
    private val contextProvider = object : FuseEventContextProvider {
        override fun getEventContext(): FuseEventContext = FuseEventContext(
            code = zoneSupplier.code,
            instanceId = adViewInstance?.instanceId,
            debugInfo = adViewInstance?.adViewDebugInfo()
        )
    }

    private var adViewInstance: FuseAdViewInstance<V>? = null

    /**
     * Last reported state. It is null until the first change, so a listener added before then gets
     * no replay.
     */
    private var currentState: FuseAdRequestState<V>? = null

    /**
     * Kept apart from the instance so that a newly attached instance inherits it in
     * attachToViewModel.
     */
    private var isAttachedToUi = false

    private val listeners = mutableSetOf<FuseAdViewInstanceListener<V>>()
    private val heightListeners = mutableSetOf<FuseAdViewInstanceHeightListener>()

    private val leakDetector = FuseAdViewLeakDetector(
        eventProducer,
        viewDidAppearSupplier,
        dispatchers
    )

    private val reloadHandler = FuseAdViewReloadHandler(
        windowDimensionsSupplier,
        adViewDimensionsSupplier,
        zoneSupplier,
        sizeTransformerSupplier,
        eventProducer,
        dispatchers
    )

    /**
     * Writes the flag to both the model and the current instance so they stay in step.
     */
    private fun setAttachedToUi(value: Boolean) {
        isAttachedToUi = value
        adViewInstance?.isAttachedToUi = value
    }

    /**
     * Registers this model with both helpers and installs the context provider; destroy() sets the
     * provider back to null.
     */
    init {
        leakDetector.addListener(this)
        reloadHandler.addListener(this)
        eventProducer.contextProvider = contextProvider
    }
    /**
     * listOfNotNull drops the instance when there is none, and the device info provider when
     * deviceInfo is null. The inspector still gets the model and the leak detector.
     */
    fun showAdInspector() =
        adViewInspector.show(
            adViewInstance?.requestParams,
            adViewInstance?.instanceId ?: "No instance",
            listOfNotNull(
                adViewInstance,
                this,
                leakDetector,
                deviceInfo?.let { DeviceInfoAdViewInspectorProvider(it) }
            )
        )

    fun destroy() {
        listeners.clear()
        heightListeners.clear()
        destroyAdInstance()
        eventProducer.contextProvider = null
    }

    fun attachedToUi(isAttached: Boolean) {
        setAttachedToUi(isAttached)
        emitLogEvent { "Attached to UI [$isAttached]" }
    }

    override fun onStateChanged(state: FuseAdRequestState<V>) {
        currentState = state
        // Iterates a copy, so the set can change while listeners are being notified.
        listeners.toList().forEach { notifyListener(it) }

        // Only a Loaded state refreshes the leak detector's load time, and it reads that time from
        // the current instance.
        if (state is FuseAdRequestState.Loaded) {
            leakDetector.adDidLoadFirstTimeMillis = adViewInstance?.adDidLoadFirstTimeMillis
        }
    }

    override fun onAdHeightChanged(height: FuseAdViewDimension) {
        // Each height listener is called in its own coroutine on the main dispatcher, so callers
        // are not blocked.
        heightListeners.toList().forEach { listener ->
            CoroutineScope(dispatchers.main).launch(block = FuseAdViewModelOnAdHeightChangedClosure1x1(listener, height))
        }
    }

    override fun onReloadRequired(zone: FuseZone, sizes: List<GamSize>) {
        emitLogEvent { "Reloading with sizes $sizes" }
        reloadAdView(zone, sizes)
    }

    /**
     * A zone failure becomes an Error state, the same path an empty size list takes.
     */
    override fun onZoneError(error: Throwable) = triggerErrorState(error)

    override fun provideInfo() = mutableMapOf<String, String>().apply {
        put("Available Size", adViewDimensionsSupplier.prettyPrint())
        put("Window Size", windowDimensionsSupplier.dimensions.prettyPrint())
    }

    override fun provideTitle() = "Ad Container"

    override fun onLeakDetected(
        viewDidAppearTimeMillis: Long,
        adDidLoadTimeMillis: Long,
    ) {
        // Recorded only while an instance exists. The telemetry call runs on the io dispatcher.
        adViewInstance?.let { instance ->
            CoroutineScope(dispatchers.io).launch {
                telemetry.recordImpressionLeak(
                    viewDidAppearTimeMillis,
                    adDidLoadTimeMillis,
                    instance.code,
                    instance.instanceId
                )
            }
        }
    }

    fun addListener(listener: FuseAdViewInstanceListener<V>) {
        // add returns false for a listener that is already present, so a duplicate is not notified
        // again. A new listener gets the cached state right away if there is one.
        listeners.add(listener).also { shouldAdd ->
            if (shouldAdd) notifyListener(listener)
        }
    }

    fun removeListener(listener: FuseAdViewInstanceListener<V>) {
        listeners.remove(listener)
    }

    fun addHeightListener(listener: FuseAdViewInstanceHeightListener) {
        // A new height listener gets the current instance's height. Nothing is sent when there is
        // no instance.
        heightListeners.add(listener).also { shouldAdd ->
            if (shouldAdd) adViewInstance?.notifyHeightListener(listener)
        }
    }

    fun removeHeightListener(listener: FuseAdViewInstanceHeightListener) {
        heightListeners.remove(listener)
    }

    /**
     * Returns null and launches nothing before the first state arrives.
     */
    private fun notifyListener(listener: FuseAdViewInstanceListener<V>) = currentState?.let { state ->
        CoroutineScope(dispatchers.main).launch(block = FuseAdViewModelNotifyListenerClosure1x1(listener, state))
    }

    private fun reloadAdView(zone: FuseZone, requestSizes: List<GamSize>) {
        // Example: a non-native zone with sizes=[] goes to the error state, and the existing
        // instance is left in place. A native zone may go on with an empty list.
        if (requestSizes.isEmpty() && !zone.isNative) {
            triggerErrorState(FuseAdViewNoSizesError(zone.code))
            return
        }

        // The old instance is torn down before the supplier is asked for a new one.
        destroyAdInstance()

        val adViewInstance = instanceSupplier.findViewInstance(
            factory = adViewInstanceFactory,
            breakpointMapTransformer = reloadHandler.currentBreakpointMapTransformer,
            zone = zone,
            sizes = requestSizes,
            params = params,
            screenId = screenIdSupplier.screenId
        )

        // The instance is wired up before it is stored.
        attachToViewModel(adViewInstance, this)

        this.adViewInstance = adViewInstance
    }

    private fun triggerErrorState(error: Throwable) {
        val state = FuseAdRequestState.Error<V>(error)
        // The error event is emitted before listeners receive the Error state.
        emitEvent { FuseEvent.Error(eventContext = it, error = error) }
        onStateChanged(state)
    }

    private fun destroyAdInstance() {
        // The event forwarding is stopped first, so the old instance emits nothing during its
        // teardown.
        eventJob?.cancel()
        eventJob = null
        adViewInstance?.let {
            // Order: stop width updates, cancel any pending request, then destroy the instance.
            adViewDimensionsSupplier.removeListener(it)
            requestManager.cancel(it)
            it.onDestroy()
        }
        adViewInstance = null
    }

    private fun attachToViewModel(instance: FuseAdViewInstance<V>, viewModel: FuseAdViewModel<V>) {
        instance.apply {
            isAttachedToViewModel = true
            isAttachedToUi = viewModel.isAttachedToUi
            addListener(viewModel)
            addHeightListener(viewModel)
            // Pushes the width already known, so the instance does not wait for the next change.
            adViewDimensionsSupplier.width?.let { setViewWidth(it) }
            adViewDimensionsSupplier.addListener(instance)
        }

        // The load time may still be null here. onStateChanged refreshes it when a Loaded state
        // arrives.
        leakDetector.adDidLoadFirstTimeMillis = instance.adDidLoadFirstTimeMillis
        // Starts forwarding events from this instance. The job is kept so destroyAdInstance can
        // cancel it.
        eventJob = eventScope.launch(block = FuseAdViewModelAttachToViewModelClosure2(instance, viewModel))
    }

    override fun emitEvent(eventBuilder: (FuseEventContext) -> FuseEvent) =
        eventProducer.emitEvent(eventBuilder)

    override fun emitLogEvent(logLevel: FuseLogLevel, msgBuilder: () -> String) =
        eventProducer.emitLogEvent(logLevel, msgBuilder)
}
