/*
 * Adapts a one-argument function to LiveData's Observer so the fragment can pass lambdas to
 * observe. onChanged forwards each value to the wrapped function unchanged.
 */
package com.valnotra.reader.bookshelf.edit;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Wraps a function so it can be registered as a LiveData observer.
final class CategoriesObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    CategoriesObserver(Function1 function1) {
        this.function = function1;
    }

    /**
     * Two adapters are equal when they wrap equal functions, and hashCode follows the same
     * function. Wrappers around one function therefore count as one observer wherever equals is
     * used.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return (Function<?>) this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
