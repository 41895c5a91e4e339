/*
 * Adapts a Kotlin one-argument function so it can act as a LiveData Observer, forwarding each
 * emitted value to that function. Equality and hash code come from the wrapped function, so two
 * adapters around the same function count as one observer.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

final class FontStyleStateObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final int hashCode() {
        return ((FunctionAdapter) this).getFunctionDelegate().hashCode();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return (Function<?>) this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only an object that is both an Observer and a FunctionAdapter can be equal; any other
        // object returns false.
        if (obj instanceof Observer) {
            if ((obj instanceof FunctionAdapter) != false) {
                return Intrinsics.areEqual(((FunctionAdapter) this).getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
            }
        }
        return false;
    }

    FontStyleStateObserver(Function1 function1) {
        this.function = function1;
    }
}
