/*
 * Lets a Kotlin function value be registered with LiveData, forwarding each emitted value to it.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

// Adapts a function to a LiveData observer; equality follows the wrapped function.
final class SearchObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    @Override
    public final void onChanged(Object value) {
        // The value is passed uncast; a wrongly typed value fails inside the function's typed
        // invoke with ClassCastException.
        this.function.invoke(value);
    }

    @Override
    public final int hashCode() {
        // Hashes the delegate so that hashCode stays consistent with equals.
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return (Function)this.function;
    }

    @Override
    public final boolean equals(Object other) {
        // Both interfaces are required, so a plain Observer never equals this one, even when it
        // wraps the same lambda.
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) return false;
        return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
    }

    SearchObserver(Function1 function) {
        super();
        this.function = function;
    }
}
