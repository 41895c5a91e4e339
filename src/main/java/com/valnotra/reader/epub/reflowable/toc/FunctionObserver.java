/*
 * Adapts a Kotlin Function1 into a LiveData Observer: each onChanged passes the emitted value
 * straight to the function. Equality and hash code follow the wrapped function, so two adapters
 * around the same function count as one observer.
 */
package com.valnotra.reader.epub.reflowable.toc;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.functions.Function1;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        // Throws ClassCastException if the wrapped function is not a Function.
        return (Function) this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The value is passed through uncast, so the function's own parameter type must accept it.
        this.function.invoke(obj);
    }
}
