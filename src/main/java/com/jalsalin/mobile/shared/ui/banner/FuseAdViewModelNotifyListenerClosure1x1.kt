package com.jalsalin.mobile.shared.ui.banner

import com.jalsalin.mobile.shared.ui.FuseAdRequestState
import com.jalsalin.mobile.shared.ui.FuseAdViewInstanceListener
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards a single [FuseAdRequestState] to a [FuseAdViewInstanceListener].
 */
internal class FuseAdViewModelNotifyListenerClosure1x1(
    private val listener: FuseAdViewInstanceListener,
    private val state: FuseAdRequestState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.onStateChanged(state)
    }
}
