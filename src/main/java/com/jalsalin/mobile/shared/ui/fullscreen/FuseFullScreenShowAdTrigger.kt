/*
 * Lets subclasses signal that an ad should be shown, notifying every registered listener, and
 * defines how an instance is prepared when it is displayed.
 */
package com.jalsalin.mobile.shared.ui.fullscreen

abstract class FuseFullScreenShowAdTrigger<A> {
    interface Listener {
        fun onAdShowRequested()
    }

    private val listeners = mutableSetOf<Listener>()

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    protected fun requestShowAd() {
        // A copy is iterated, so listeners may unregister during the callback.
        listeners.toList().forEach { it.onAdShowRequested() }
    }

    abstract fun applyTo(instance: FuseFullScreenAdViewInstance<A>)

}
