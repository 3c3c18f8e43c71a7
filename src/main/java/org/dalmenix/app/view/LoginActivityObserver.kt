/*
 * Adapts a lambda into a LiveData Observer that hands each value to it; equality and hashing use
 * the wrapped function, so wrappers around the same lambda count as one observer.
 */
package org.dalmenix.app.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LoginActivityObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
