/*
 * Models an ad request as not loaded, loading, loaded with its view instance and ad, or failed
 * with any error.
 */
package com.jalsalin.mobile.shared.ui

sealed class FuseAdRequestState<V> {
    class NotLoaded<V> : FuseAdRequestState<V>()
    class Loading<V> : FuseAdRequestState<V>()

    data class Loaded<V>(
        val adViewInstance: FuseBaseAdViewInstance<*>,
        val ad: V,
    ) : FuseAdRequestState<V>()

    data class Error<V>(val error: Any) : FuseAdRequestState<V>()
}
