package com.valnotra.reader.pdf.ui.settings.advanced;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to a LiveData Observer, comparing by the wrapped function so two wrappers of
 * one function count as equal.
 */
final class ReaderStateObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    ReaderStateObserver(Function1 function) {
        Intrinsics.checkNotNullExpressionValue(function, "");
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        // The value is passed on unchecked; any cast happens inside the function.
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality needs the other object to be both an Observer and a FunctionAdapter.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        // The function must also be a Function, or this cast throws in equals and hashCode.
        return (Function) this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
