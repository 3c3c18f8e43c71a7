// Stand-in for Emarsys' Try (com.emarsys:emarsys-sdk, not on Maven Central): a call's value, or the error that
// stopped it.
package com.emarsys.core.api.result

class Try<T>(val result: T?, val errorCause: Throwable?) {
    companion object {
        fun <T> success(result: T) = Try(result, null)
        fun <T> failure(errorCause: Throwable) = Try<T>(null, errorCause)
    }
}
