/*
 * Launches a coroutine in the given scope that collects the flow and passes each value to the
 * callback; cancelling the returned Job stops collection.
 */
package com.jalsalin.mobile.shared.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

public inline fun <T> Flow<T>.collectIn(scope: CoroutineScope, crossinline callback: (T) -> Unit): Job =
    scope.launch {
        collect {
            callback(it)
        }
    }
