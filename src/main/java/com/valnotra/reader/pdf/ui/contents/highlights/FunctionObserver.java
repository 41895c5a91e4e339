/*
 * Adapts a Kotlin one-argument function to an AndroidX LiveData Observer: each onChanged call runs
 * the wrapped function with the new value and drops its result. Equality and hash code come only
 * from the wrapped function, so two adapters around the same function are equal.
 */
package com.valnotra.reader.pdf.ui.contents.highlights;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    @Override
    public final void onChanged(final Object o) {
        this.function.invoke(o);
    }

    @Override
    public final int hashCode() {
        return ((FunctionAdapter) this).getFunctionDelegate().hashCode();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(final Object o) {
        // Any object that is both an Observer and a FunctionAdapter can match, not only this
        // class. Anything else is unequal.
        if (o instanceof Observer && o instanceof FunctionAdapter) {
            return Intrinsics.areEqual(((FunctionAdapter) this).getFunctionDelegate(),
                                       ((FunctionAdapter) o).getFunctionDelegate());
        }
        return false;
    }

    FunctionObserver(final Function1 function1) {
        // A null function throws here, so onChanged never runs without a delegate.
        Intrinsics.checkNotNullParameter(function1, "");
        this.function = function1;
    }
}
