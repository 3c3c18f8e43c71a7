package com.jalsalin.mobile.shared.ui.events

interface FuseEventContextProvider {
    val eventContext: FuseEventContext
}
