/*
 * Adapts a one-argument Kotlin function into a LiveData Observer and forwards every emitted value
 * to it. Equality and hash code follow the wrapped function, so two adapters around the same
 * function instance compare equal and hash alike.
 */
package com.valnotra.reader.pdf.ui.contents.bookmarks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;

final class ObserverAdapter implements Observer, FunctionAdapter {
    private final Function1 function;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The value passes through unchecked and uncast; the function decides how to handle null.
        this.function.invoke(obj);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override // o.FunctionAdapter
    public final Function<?> getFunctionDelegate() {
        return (Function) this.function;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        // Only an object that is both an Observer and a FunctionAdapter can match. Anything else,
        // including null, is unequal.
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    ObserverAdapter(Function1 function) {
        // A null function is rejected at construction, so onChanged never has to check for it.
        Intrinsics.checkNotNullParameter(function, "");
        this.function = function;
    }
}
