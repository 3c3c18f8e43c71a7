/*
 * Adapts a Kotlin function to LiveData's Observer. onChanged hands each emitted value unchanged to
 * the held function. equals and hashCode both come from that function, so two wrappers around one
 * function count as the same observer.
 */
package org.dalmenix.app.view.dialogfragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a LiveData Observer, comparing by the wrapped function
internal class CreateTicketDialogFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
