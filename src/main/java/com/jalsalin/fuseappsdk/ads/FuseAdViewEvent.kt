/*
 * Closed set of ad view events; only Error carries data, its Throwable.
 */
package com.jalsalin.fuseappsdk.ads

sealed class FuseAdViewEvent {
    data object Loading : FuseAdViewEvent()

    data object Impression : FuseAdViewEvent()

    data object Loaded : FuseAdViewEvent()

    data class Error(val error: Throwable) : FuseAdViewEvent()
}
