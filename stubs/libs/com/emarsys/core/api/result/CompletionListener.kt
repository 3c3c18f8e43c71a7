// Stand-in for Emarsys' CompletionListener (com.emarsys:emarsys-sdk, not on Maven Central): told when a call has
// finished, with its error or null.
package com.emarsys.core.api.result

fun interface CompletionListener {
    fun onCompleted(errorCause: Throwable?)
}
