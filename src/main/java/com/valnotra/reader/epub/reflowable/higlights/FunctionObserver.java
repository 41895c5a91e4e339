/*
 * Adapts a one-argument Kotlin function to a LiveData Observer: onChanged passes each value to the
 * function and discards its result.
 */
package com.valnotra.reader.epub.reflowable.higlights;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;


final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        // A null function is rejected at construction.
        Intrinsics.checkNotNullParameter((Object) function, "");
        this.function = function;
    }

    public final void onChanged(Object p0) {
        function.invoke(p0);
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    public final Function<?> getFunctionDelegate() {
        return (Function) function;
    }

    /**
     * Two adapters are equal when their wrapped functions are equal, and hashCode follows the same
     * function, so the two stay consistent.
     */
    public final boolean equals(Object other) {
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }
}
