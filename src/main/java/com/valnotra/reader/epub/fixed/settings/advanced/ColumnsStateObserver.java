package com.valnotra.reader.epub.fixed.settings.advanced;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a Function1 as a LiveData Observer. Equality and hash follow the wrapped function, so
 * duplicate wrappers of one function are treated as the same observer.
 */
final class ColumnsStateObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    ColumnsStateObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "");
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final Lambda<?> getFunctionDelegate() {
        return (Lambda<?>) function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only objects that are both Observer and FunctionAdapter can match.
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter)obj).getFunctionDelegate());
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
