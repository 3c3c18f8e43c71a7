/*
 * Wraps a Kotlin function as a LiveData Observer, and onChanged passes each value to that
 * function. Equality and hash code come from the wrapped function, so two wrappers around the same
 * function compare equal.
 */
package org.dalmenix.app.view.dialogfragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PickupBottomSheetSamAndroidxLifecycleObserverClosure0<T>(
    private val function: (t: T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(arg: T): Unit = function.invoke(arg)
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false

    override fun hashCode(): Int = functionDelegate.hashCode()
}
