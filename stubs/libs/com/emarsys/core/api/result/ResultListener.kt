// Stand-in for Emarsys' ResultListener (com.emarsys:emarsys-sdk, not on Maven Central): given the outcome of a
// call that returns a value.
package com.emarsys.core.api.result

fun interface ResultListener<T> {
    fun onResult(result: T)
}
