/*
 * Base class for an ad view instance that tracks a load lifecycle and reports it to listeners and
 * an event producer. loadAd sets Loading and hands the instance to a request manager, after which
 * a subclass calls processAdLoaded or processAdLoadError. Each state change is delivered to
 * registered listeners on its own main-dispatcher coroutine. An error destroys the instance:
 * destroy clears listeners, resets a Loaded state to NotLoaded and detaches the producer's context
 * provider.
 */
package com.jalsalin.mobile.shared.ui

import com.jalsalin.mobile.shared.config.models.FuseZone
import com.jalsalin.mobile.shared.di.CoroutineDispatchers
import com.jalsalin.mobile.shared.di.DefaultCoroutineDispatchers
import com.jalsalin.mobile.shared.ui.banner.FuseAdViewInspector
import com.jalsalin.mobile.shared.ui.error.FuseAdViewIllegalStateError
import com.jalsalin.mobile.shared.ui.events.FuseEvent
import com.jalsalin.mobile.shared.ui.events.FuseEventContext
import com.jalsalin.mobile.shared.ui.events.FuseEventContextProvider
import com.jalsalin.mobile.shared.ui.events.FuseEventEmitter
import com.jalsalin.mobile.shared.ui.events.FuseEventProducer
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

public abstract class FuseBaseAdViewInstance<V>(
    public val zone: FuseZone,
    public val adUnitId: String,
    public val params: FuseAdViewParamsInternal?,
    idGenerator: FuseAdViewIdGenerator = FuseAdViewIdGenerator.instance,
    protected val dispatchers: CoroutineDispatchers = DefaultCoroutineDispatchers(),
) : FuseAdViewInspector.InfoProvider, FuseEventEmitter {
    public val code: String = zone.code
    /**
     * Combines the zone code with the generator's next ordinal for that same code.
     */
    public val instanceId: String =
        idGenerator.buildInstanceId(zone.code, idGenerator.nextOrdinal(zone.code))

    private val contextProvider =
        object : FuseEventContextProvider {
            override fun getEventContext(): FuseEventContext =
                FuseEventContext(code, instanceId, adViewDebugInfo())
        }

    public val eventProducer: FuseEventProducer by
        lazy {
            // Attaching the provider means each event built through emitEvent receives the code,
            // instanceId and the current debug info.
            FuseEventProducer(dispatchers, 20).apply { contextProvider = this@FuseBaseAdViewInstance.contextProvider }
        }

    private val listeners = mutableSetOf<FuseAdViewInstanceListener<V>>()

    public var isAttachedToViewModel: Boolean = false

    /** Time of the first successful load; later values are ignored once set. */
    public var adDidLoadFirstTimeMillis: Long? = null
        /**
         * Stores a value only while the field is still null, so the first non-null timestamp
         * sticks and later loads cannot overwrite it.
         */
        protected set(value) {
            if (field == null) {
                field = value
            }
        }

    internal var state: FuseAdRequestState<V> by
        Delegates.observable(FuseAdRequestState.NotLoaded()) {
            _,
            oldValue,
            newValue ->
            if (oldValue != newValue) notifyStateListeners(newValue)
        }
        private set

    internal fun didFailToLoad(): Boolean = state is FuseAdRequestState.Error

    internal fun isLoaded(): Boolean = state is FuseAdRequestState.Loaded

    protected abstract fun display()

    public abstract fun requestAd()

    public abstract fun adViewDebugInfo(): String

    protected fun notifyStateListeners(newState: FuseAdRequestState<V>) {
        // Iterates over a snapshot of the set, and each listener runs in a separately launched
        // coroutine, so this returns before any listener is called.
        listeners.toList().forEach { listener ->
            CoroutineScope(dispatchers.main).launch { listener.onStateChanged(newState) }
        }
    }

    public fun onDisplay() {
        emitLogEvent { "Displaying view instance" }
        display()
    }

    public fun onDestroy() {
        emitLogEvent { "Destroying view instance" }
        destroy()
    }

    public fun loadAd(requestManager: FuseAdViewRequestManager) {
        // Loading is set before the request starts, so listeners see it ahead of any Loaded or
        // Error result.
        state = FuseAdRequestState.Loading()

        emitEvent { FuseEvent.Loading(it) }

        requestManager.load(this)
    }

    // Moves to the Loaded state when an ad is available, otherwise reports a load error.
    protected fun processAdLoaded() {
        val ad = this.ad
        if (ad != null) {
            emitEvent { FuseEvent.Loaded(it) }

            // Assigned on every load, but the setter keeps only the first value.
            adDidLoadFirstTimeMillis = Clock.System.now().toEpochMilliseconds()

            state = FuseAdRequestState.Loaded(this, ad)
        } else {
            // A missing ad follows the error path, which also destroys the instance.
            processAdLoadError(FuseAdViewIllegalStateError("processAdLoaded() is called when ad is null"))
        }
    }

    protected fun processAdLoadError(error: Throwable) {
        emitEvent { FuseEvent.Error(it, error) }

        state = FuseAdRequestState.Error(error)

        // The listener notifications were already launched from a snapshot, so clearing listeners
        // in destroy does not cancel them.
        onDestroy()
    }

    protected open fun destroy() {
        listeners.clear()
        isAttachedToViewModel = false
        // Only Loaded is reset, so an Error state survives destroy and stays visible to
        // didFailToLoad and provideInfo.
        if (state is FuseAdRequestState.Loaded) {
            state = FuseAdRequestState.NotLoaded()
        }
        eventProducer.contextProvider = null
    }

    override fun provideInfo(): Map<String, String> {
        val currentState = state
        val adError =
            if (currentState is FuseAdRequestState.Error) mapOf("Error" to currentState.error.toString()) else emptyMap()

        return mapOf(
            "Code" to code,
            "Instance ID" to instanceId,
            "Zone" to "\n${zone.prettyPrint()}"
        ) + adError
    }

    override fun provideTitle(): String = "Ad Instance"

    public fun addListener(listener: FuseAdViewInstanceListener<V>) {
        // add returns false for a listener that is already registered, so the current state is
        // pushed only on first registration.
        if (listeners.add(listener)) {
            notifyListener(listener)
        }
    }

    public fun removeListener(listener: FuseAdViewInstanceListener<V>) {
        listeners.remove(listener)
    }

    public abstract val ad: V?

    internal fun notifyListener(listener: FuseAdViewInstanceListener<V>) {
        // state is read inside the coroutine, so the listener receives whatever state is current
        // when the coroutine runs, not when this is called.
        CoroutineScope(dispatchers.main).launch { listener.onStateChanged(state) }
    }

    override fun emitEvent(eventBuilder: (FuseEventContext) -> FuseEvent) {
        eventProducer.emitEvent(eventBuilder)
    }
}
