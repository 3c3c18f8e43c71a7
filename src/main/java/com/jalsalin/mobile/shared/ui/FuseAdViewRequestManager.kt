/*
 * Contract for starting and cancelling ad loads for one view instance.
 */
package com.jalsalin.mobile.shared.ui

interface FuseAdViewRequestManager {
    fun load(adViewInstance: FuseBaseAdViewInstance<*>)
    fun cancel(adViewInstance: FuseBaseAdViewInstance<*>)
}
