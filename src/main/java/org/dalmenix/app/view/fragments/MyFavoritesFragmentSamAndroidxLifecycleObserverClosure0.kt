/*
 * Adapts a Kotlin function to a LiveData Observer. Two adapters count as equal when they wrap the
 * same function.
 */
package org.dalmenix.app.view.fragments

@Suppress("unused")
internal class MyFavoritesFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> kotlin.Unit) : androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun onChanged(o: Any?) {
        this.function.invoke(o)
    }

    /**
     * Comparing by the wrapped function lets another adapter around the same lambda match this
     * one.
     */
    override fun equals(other: Any?) =
        other is androidx.lifecycle.Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode() = getFunctionDelegate().hashCode()
}
