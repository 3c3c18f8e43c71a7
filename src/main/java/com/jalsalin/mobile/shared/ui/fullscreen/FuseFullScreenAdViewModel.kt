/*
 * Coordinates one full-screen ad at a time: a zone from the zone supplier selects an ad type, an
 * instance is obtained from the instance supplier, and the instance's state changes are relayed to
 * registered listeners on the main dispatcher. Display is two-sided: the show trigger sets a
 * pending flag, and the ad is shown only once the current instance reports it is loaded. A failed
 * load or a dismissal tears the instance down and reloads the same zone. The fields
 * adViewInstance, needsDisplay and eventJob are shared by these paths.
 */
package com.jalsalin.mobile.shared.ui.fullscreen

import com.jalsalin.mobile.shared.config.models.FuseZone
import com.jalsalin.mobile.shared.di.CoroutineDispatchers
import com.jalsalin.mobile.shared.di.DefaultCoroutineDispatchers
import com.jalsalin.mobile.shared.logger.FuseLogLevel
import com.jalsalin.mobile.shared.ui.FuseAdRequestState
import com.jalsalin.mobile.shared.ui.FuseAdViewInstanceListener
import com.jalsalin.mobile.shared.ui.FuseAdViewParamsInternal
import com.jalsalin.mobile.shared.ui.FuseAdViewRequestManager
import com.jalsalin.mobile.shared.ui.FuseZoneSupplier
import com.jalsalin.mobile.shared.ui.banner.FuseAdViewInspector
import com.jalsalin.mobile.shared.ui.events.FuseEvent
import com.jalsalin.mobile.shared.ui.events.FuseEventContext
import com.jalsalin.mobile.shared.ui.events.FuseEventContextProvider
import com.jalsalin.mobile.shared.ui.events.FuseEventEmitter
import com.jalsalin.mobile.shared.ui.events.FuseEventProducer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FuseFullScreenAdViewModel<A>(
    private val zoneSupplier: FuseZoneSupplier,
    private val requestManager: FuseAdViewRequestManager,
    private val adViewInstanceFactory: FuseFullScreenAdViewInstanceFactory<A>,
    private val instanceSupplier: FuseFullScreenAdViewInstanceSupplier<A>,
    private val showAdTrigger: FuseFullScreenShowAdTrigger<A>,
    val eventProducer: FuseEventProducer,
    private val params: FuseAdViewParamsInternal? = null,
    private val dispatchers: CoroutineDispatchers = DefaultCoroutineDispatchers()
) : FuseAdViewInstanceListener<A>(),
    FuseFullScreenAdViewInstanceListener,
    FuseZoneSupplier.Listener,
    FuseFullScreenShowAdTrigger.Listener,
    FuseAdViewInspector.InfoProvider,
    FuseEventEmitter {

    /**
     * Listeners registered by callers; each state change is forwarded to all of them.
     */
    private val listeners = mutableSetOf<FuseAdViewInstanceListener<A>>()
    private var fullScreenListener: FuseFullScreenAdViewInstanceListener? = null
    /**
     * The single live instance; it is replaced only through loadAd and cleared by
     * destroyAdInstance.
     */
    private var adViewInstance: FuseFullScreenAdViewInstance<A>? = null
    /**
     * Set when a show is requested and cleared only when the ad is actually displayed, so a
     * request made before loading completes is kept.
     */
    private var needsDisplay: Boolean = false
    /**
     * Collector job for the current instance's events, kept so destroyAdInstance can cancel it.
     */
    private var eventJob: Job? = null

    /**
     * Read at emission time, so each event carries the current instance's id and debug info, or
     * nulls when no instance exists.
     */
    private val contextProvider = object : FuseEventContextProvider {
        override fun getEventContext(): FuseEventContext =
            FuseEventContext(
                code = zoneSupplier.code,
                instanceId = adViewInstance?.instanceId,
                debugInfo = adViewInstance?.adViewDebugInfo()
            )
    }

    /**
     * Registers with both sources and installs the context provider during construction, so zone
     * and show callbacks can arrive from then on.
     */
    init {
        zoneSupplier.addListener(this)
        showAdTrigger.addListener(this)
        eventProducer.contextProvider = contextProvider
    }

    //region Public API
    fun addListener(listener: FuseAdViewInstanceListener<A>) {
        // The set ignores duplicates, so the existing instance replays its state only to a newly
        // added listener.
        val didAdd = listeners.add(listener)
        if (didAdd) {
            // Notify of an existing event
            adViewInstance?.let { it.notifyListener(listener) }
        }
    }

    fun removeListener(listener: FuseAdViewInstanceListener<A>) {
        listeners.remove(listener)
    }

    fun setFullScreenListener(listener: FuseFullScreenAdViewInstanceListener?) {
        fullScreenListener = listener
    }
    //endregion

    //region Core logic
    private fun loadAd(zone: FuseZone, adType: FuseFullScreenAdType) {
        // Tearing down the previous instance first keeps exactly one instance and one event
        // collector alive; otherwise the old collector would keep forwarding events.
        destroyAdInstance()

        instanceSupplier
            .findViewInstance(adViewInstanceFactory, zone, adType, params)
            .let { instance ->
                instance.attachToViewModel(this)
                adViewInstance = instance
            }
    }

    private fun displayIfNecessary() {
        if (!needsDisplay) {
            return
        }

        adViewInstance?.let { instance ->
            if (instance.isLoaded()) {
                // The flag is cleared before showing, so one request leads to at most one display.
                needsDisplay = false
                showAdTrigger.applyTo(instance)
                instance.onDisplay()
            } else if (instance.didFailToLoad()) {
                emitLogEvent { "Ad failed to load, trying to reload" }
                reload(instance.zone)
            }
        }
    }

    private fun reload(zone: FuseZone?) {
        zone?.let { processZone(it) }
    }

    private fun triggerErrorState(error: Throwable) {
        onStateChanged(FuseAdRequestState.Error(error))
    }

    private fun destroyAdInstance() {
        // Cancelling the collector before dropping the instance stops its events from reaching
        // this producer.
        eventJob?.cancel()
        eventJob = null
        adViewInstance?.let {
            requestManager.cancel(it)
            it.onDestroy()
        }
        adViewInstance = null
    }
    //endregion

    //region Listeners extensions
    private fun FuseFullScreenAdViewInstance<A>.attachToViewModel(viewModel: FuseFullScreenAdViewModel<A>) {
        addListener(viewModel)
        this.fullScreenListener = viewModel
        // Forward the instance's events to the view model's producer
        eventJob = CoroutineScope(dispatchers.default).launch {
            eventProducer.events.collect {
                viewModel.eventProducer.sendEvent(it)
            }
        }
    }


    //endregion

    //region Zone supplier listener
    override fun onZoneChanged(zone: FuseZone) {
        processZone(zone)
    }

    override fun onZoneError(error: Throwable) {
        triggerErrorState(error)
    }
    //endregion

    //region Show ad trigger listener
    override fun onAdShowRequested() {
        emitLogEvent { "Triggered ad display" }
        needsDisplay = true
        displayIfNecessary()
    }
    //endregion

    //region Ad view instance listener
    override fun onStateChanged(state: FuseAdRequestState<A>) {
        // Iterating over a copy lets a listener add or remove listeners during delivery; each
        // callback runs in its own coroutine on the main dispatcher.
        for (listener in listeners.toList()) {
            CoroutineScope(dispatchers.main).launch {
                listener.onStateChanged(state)
            }
        }

        // A load completing after a pending show request triggers the display here.
        if (state is FuseAdRequestState.Loaded) {
            displayIfNecessary()
        }
    }
    //endregion

    //region Information provider
    override fun provideInfo(): Map<String, String> = emptyMap()

    override fun provideTitle(): String = "Ad Container"
    //endregion

    override fun onAdDismissed() {
        emitLogEvent { "Dismissed ad" }

        // The zone is read before destroyAdInstance nulls the instance, so the same zone can be
        // reloaded afterwards.
        val zone = adViewInstance?.zone
        destroyAdInstance()
        fullScreenListener?.onAdDismissed()
        reload(zone)
    }

    private fun processZone(zone: FuseZone) {
        val fullScreenType = zone.fullscreenType
        // Zones without a full-screen type are ignored, and the current instance is left as it is.
        if (fullScreenType != null) {
            loadAd(zone, fullScreenType)
        }
    }

    //region Event Emitter
    override fun emitEvent(eventBuilder: (FuseEventContext) -> FuseEvent) {
        eventProducer.emitEvent(eventBuilder)
    }

    override fun emitLogEvent(logLevel: FuseLogLevel, msgBuilder: () -> String) {
        eventProducer.emitLogEvent(logLevel, msgBuilder)
    }
    //endregion
}
