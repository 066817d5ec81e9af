/*
 * Adapts a Kotlin one-argument function to a LiveData Observer by passing each changed value
 * straight to that function. Equality and hash code come from the wrapped function, so two
 * wrappers around the same function compare equal.
 */
package app.mine;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Forwards LiveData changes to a function object
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final kotlin.jvm.functions.Function1 function;

    public FunctionObserver(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Another object is equal when it is both an Observer and a FunctionAdapter and its
        // delegate equals this function.
        boolean isEqual = other instanceof Observer
                && other instanceof FunctionAdapter
                && Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
        return isEqual;
    }

    @Override
    public final kotlin.jvm.functions.Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        int h = this.function.hashCode();
        return h;
    }
}
