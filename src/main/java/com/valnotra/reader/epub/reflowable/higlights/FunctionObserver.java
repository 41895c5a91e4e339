package com.valnotra.reader.epub.reflowable.higlights;

import androidx.lifecycle.Observer;

import shared.FunctionDelegateHolder;
import shared.FunctionType;
import shared.RuntimeChecks;
import shared.SingleArgFunction;

/**
 * LiveData observer that passes each value to a function. Equality and hash follow the wrapped
 * function, so two wrappers around one function count as the same observer.
 */
final class FunctionObserver implements Observer, FunctionDelegateHolder {
    private final SingleArgFunction function;

    FunctionObserver(SingleArgFunction function) {
        RuntimeChecks.onTransact((Object) function, "");
        this.function = function;
    }

    /**
     * The value is passed on unchanged, null included.
     */
    public final void onChanged(Object p0) {
        function.invoke(p0);
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    public final FunctionType<?> getFunctionDelegate() {
        return (FunctionType) function;
    }

    public final boolean equals(Object other) {
        if ((other instanceof Observer) && (other instanceof FunctionDelegateHolder)) {
            return RuntimeChecks.onTransact(getFunctionDelegate(), ((FunctionDelegateHolder) other).getFunctionDelegate());
        }
        return false;
    }
}
