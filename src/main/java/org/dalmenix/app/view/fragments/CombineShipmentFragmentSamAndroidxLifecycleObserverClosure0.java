/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, and onChanged passes each value
 * straight to it. hashCode also comes from the wrapped function, so it agrees with equals and two
 * wrappers around one function are treated as one observer.
 */
package org.dalmenix.app.view.fragments;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to a LiveData Observer, comparing by the wrapped function.
final class CombineShipmentFragmentSamAndroidxLifecycleObserverClosure0 implements Observer, FunctionAdapter {
    private final Function1 function;

    CombineShipmentFragmentSamAndroidxLifecycleObserverClosure0(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(Object o) {
        // Another object matches only if it is both an Observer and a FunctionAdapter whose
        // delegate equals this one; anything else is unequal.
        if (o instanceof Observer && o instanceof FunctionAdapter) {
            return Intrinsics.areEqual(((FunctionAdapter) this).getFunctionDelegate(),
                    ((FunctionAdapter) o).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return (Function) function;
    }

    @Override
    public final int hashCode() {
        return ((FunctionAdapter) this).getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object o) {
        function.invoke(o);
    }
}
