/*
 * Runs as a suspend block that ignores its scope argument and calls the listener's onStateChanged
 * with the state captured at construction, once per invocation.
 */
package com.jalsalin.mobile.shared.ui.banner

import com.jalsalin.mobile.shared.ui.FuseAdRequestState
import com.jalsalin.mobile.shared.ui.FuseAdViewInstanceListener
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards a single [FuseAdRequestState] to a [FuseAdViewInstanceListener].
 */
internal class FuseAdViewModelNotifyListenerClosure1x1<V>(
    private val listener: FuseAdViewInstanceListener<V>,
    private val state: FuseAdRequestState<V>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.onStateChanged(state)
    }
}
