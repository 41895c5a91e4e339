/*
 * Adapts a one-argument Kotlin function to a LiveData Observer and passes each value from
 * onChanged straight to that function. Equality and hash code follow the wrapped function, so two
 * wrappers around the same function compare equal and hash alike.
 */
package com.valnotra.reader.pdf.ui.contents.toc;

import androidx.lifecycle.Observer;

import kotlin.Unit;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

final class FunctionObserver<T> implements Observer<T>, FunctionAdapter {
    private final Function1<? super T, Unit> function;

    FunctionObserver(Function1<? super T, Unit> function) {
        this.function = function;
    }

    @Override
    public final void onChanged(T t) {
        this.function.invoke(t);
    }

    @Override
    public final boolean equals(Object other) {
        // Only an Observer that also exposes a function delegate can be equal. Any other object,
        // including null, gives false.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
