/*
 * Wraps a one-argument Kotlin function as a LiveData Observer so the highlights fragment can pass
 * lambdas to observe. Each onChanged call forwards the emitted value unchanged.
 */
package com.valnotra.reader.epub.fixed.higlights;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;


/**
 * Adapts a Function1 to LiveData's Observer. Equality and hash code both follow the wrapped function.
 */
final class EpubFixedHighlightsFragment$sam$androidx_lifecycle_Observer$0 implements Observer, FunctionAdapter {
    private final Function1 function;

    EpubFixedHighlightsFragment$sam$androidx_lifecycle_Observer$0(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "");
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Another Observer that is also a FunctionAdapter counts as equal when it wraps an equal
        // function. Where equality is checked, two wrappers of one lambda therefore act as a
        // single observer.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return (Function) this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
