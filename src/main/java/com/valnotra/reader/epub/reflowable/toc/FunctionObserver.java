package com.valnotra.reader.epub.reflowable.toc;

import androidx.lifecycle.Observer;

import o.BaseFunction;
import o.Checks;
import o.FunctionWrapper;
import o.UnaryFunction;

/**
 * Adapts a function to a LiveData Observer. Equality and hash code come from the wrapped function,
 * so two wrappers of the same function compare equal.
 */
final class FunctionObserver implements Observer, FunctionWrapper {
    private final UnaryFunction function;

    FunctionObserver(UnaryFunction function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionWrapper)) {
            return Checks.areEqual(getFunctionDelegate(), ((FunctionWrapper) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final BaseFunction<?> getFunctionDelegate() {
        // Throws ClassCastException if the wrapped function is not a BaseFunction.
        return (BaseFunction) this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
