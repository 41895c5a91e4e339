/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each changed value
 * straight to it.
 */
package com.valnotra.reader.epub.fixed.settings.advanced;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ObserverWrapper implements Observer, FunctionAdapter {
    private final Function1 function;

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return (Function) this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two wrappers are equal when they wrap equal functions, which keeps equals consistent
        // with hashCode, also taken from the function.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    ObserverWrapper(Function1 function1) {
        // A null function is rejected here with an exception.
        Intrinsics.checkNotNullParameter(function1, "");
        this.function = function1;
    }
}
