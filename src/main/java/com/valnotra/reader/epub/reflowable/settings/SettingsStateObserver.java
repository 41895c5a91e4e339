/*
 * Adapts a one-argument function to a LiveData Observer and passes each changed value to it
 * unchanged.
 */
package com.valnotra.reader.epub.reflowable.settings;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

final class SettingsStateObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return (Function)this.function;
    }

    @Override
    public final boolean equals(Object other) {
        // Two wrappers are equal when both are Observer and FunctionAdapter and their functions
        // are equal, so wrappers around one function count as the same observer; hashCode matches
        // this.
        return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    SettingsStateObserver(Function1 function) {
        this.function = function;
    }
}
