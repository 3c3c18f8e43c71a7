/*
 * Provides the event context that ad view events are created with.
 */
package com.jalsalin.mobile.shared.ui.events

interface FuseEventContextProvider {
    fun getEventContext(): FuseEventContext
}
