/*
 * Stamps the epoch time when the view appears and keeps the first ad-load time, then calls
 * onLeakDetected on listeners when appearance came strictly before that load. Construction
 * registers the detector with the ViewDidAppearSupplier. Each change to either timestamp re-checks
 * every listener. A new listener is checked as soon as it is added. It also gives the load delay
 * to the inspector.
 */
package com.jalsalin.mobile.shared.ui.banner

import com.jalsalin.mobile.shared.di.CoroutineDispatchers
import com.jalsalin.mobile.shared.di.DefaultCoroutineDispatchers
import com.jalsalin.mobile.shared.ui.events.FuseEventEmitter
import com.jalsalin.mobile.shared.ui.events.FuseEventProducer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

class FuseAdViewLeakDetector(
    private val eventProducer: FuseEventProducer,
    viewDidAppearSupplier: ViewDidAppearSupplier,
    private val dispatchers: CoroutineDispatchers = DefaultCoroutineDispatchers(),
) : ViewDidAppearSupplier.Listener, FuseAdViewInspector.InfoProvider {

    interface Listener {
        fun onLeakDetected(viewDidAppearTimeMillis: Long, adDidLoadTimeMillis: Long)
    }

    private val listeners = mutableSetOf<Listener>()

    init {
        viewDidAppearSupplier.addListener(this)
    }

    // Listeners are notified only when the value actually changes.
    private var viewDidAppearTimeMillis: Long? = null
        set(value) {
            if (field != value) {
                field = value
                notifyListeners()
            }
        }

    // Only the first assigned value is kept.
    var adDidLoadFirstTimeMillis: Long? = null
        set(value) {
            if (field == null) {
                field = value
                notifyListeners()
            }
        }

    override fun onViewDidAppear() {
        viewDidAppearTimeMillis = Clock.System.now().toEpochMilliseconds()
        eventProducer.emitLogEvent { "View became visible" }
    }

    override fun provideInfo(): Map<String, String> {
        val infoMap = mutableMapOf<String, String>()
        
        val viewDidAppearTimeMillis = viewDidAppearTimeMillis
        val adDidLoadTimeMillis = adDidLoadFirstTimeMillis
        if (viewDidAppearTimeMillis != null && adDidLoadTimeMillis != null) {
            // Positive when the ad loaded after appearance, e.g. appearing at 1000 and loading at
            // 1250 gives "250 ms"; an earlier load gives a negative value.
            val timeInMs = adDidLoadTimeMillis - viewDidAppearTimeMillis
            infoMap["Load Delay"] = "$timeInMs ms"
        }

        return infoMap
    }

    override fun provideTitle(): String {
        return "Viewability"
    }
    
    fun addListener(listener: Listener) {
        // The set's add returns false for a listener already present, so adding it again triggers
        // no second check.
        val isNewListener = listeners.add(listener)
        if (isNewListener) {
            notifyListener(listener)
        }
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    private fun notifyListeners() {
        // Iterating over a copy lets a listener add or remove listeners from inside its callback.
        listeners.toList().forEach { listener ->
            notifyListener(listener)
        }
    }

    private fun notifyListener(listener: Listener) {
        val viewDidAppearTimeMillis = viewDidAppearTimeMillis
        val adDidLoadTimeMillis = adDidLoadFirstTimeMillis
        // Equal timestamps are not reported. The locals fix the pair that the launched coroutine
        // will pass on.
        if (viewDidAppearTimeMillis != null && adDidLoadTimeMillis != null && viewDidAppearTimeMillis < adDidLoadTimeMillis) {
            // A new scope per callback on the main dispatcher, so delivery happens after this
            // method returns, not inline.
            CoroutineScope(dispatchers.main).launch {
                listener.onLeakDetected(viewDidAppearTimeMillis, adDidLoadTimeMillis)
            }
        }
    }
}
