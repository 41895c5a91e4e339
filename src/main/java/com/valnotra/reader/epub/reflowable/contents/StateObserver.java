/*
 * Adapts a Kotlin one-argument function into a LiveData Observer; each changed value is passed
 * straight to the function and its result is discarded. Equality and hash code follow the wrapped
 * function, so two adapters around the same function object count as the same observer.
 */
package com.valnotra.reader.epub.reflowable.contents;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

final class StateObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another object that is both an Observer and a FunctionAdapter can be equal; a plain
        // Observer with identical behaviour still compares unequal.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(((FunctionAdapter) this).getFunctionDelegate(),
                    ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    public final int hashCode() {
        return ((FunctionAdapter) this).getFunctionDelegate().hashCode();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return (Function<?>) function;
    }

    StateObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "");
        this.function = function;
    }
}
