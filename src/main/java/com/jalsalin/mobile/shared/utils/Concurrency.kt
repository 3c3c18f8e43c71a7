/*
 * Returns the calling thread's Thread.toString text, which includes its name.
 */
package com.jalsalin.mobile.shared.utils

internal fun currentThreadInfo(): String {
    return Thread.currentThread().toString()
}
