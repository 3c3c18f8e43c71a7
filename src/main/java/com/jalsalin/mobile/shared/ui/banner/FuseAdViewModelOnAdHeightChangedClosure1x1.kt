/*
 * Runs as a suspend block that ignores its scope argument and passes the height captured at
 * construction to the listener, once per invocation.
 */
package com.jalsalin.mobile.shared.ui.banner

import kotlinx.coroutines.CoroutineScope

/**
 * Forwards an [FuseAdViewDimension] to a [FuseAdViewInstanceHeightListener].
 */
internal class FuseAdViewModelOnAdHeightChangedClosure1x1(
    private val listener: FuseAdViewInstanceHeightListener,
    private val height: FuseAdViewDimension
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.onAdHeightChanged(height)
    }
}
