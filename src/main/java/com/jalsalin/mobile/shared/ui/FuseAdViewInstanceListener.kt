/*
 * Receives each ad request state change for a typed ad value.
 */
package com.jalsalin.mobile.shared.ui

abstract class FuseAdViewInstanceListener<V> {
    abstract fun onStateChanged(state: FuseAdRequestState<V>)
}
