/*
 * Lets callers register and unregister listeners notified when the view appears.
 */
package com.jalsalin.mobile.shared.ui.banner

interface ViewDidAppearSupplier {
    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    interface Listener {
        fun onViewDidAppear()
    }
}
