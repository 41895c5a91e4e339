package com.valnotra.reader.pdf.ui.contents.toc;

import androidx.lifecycle.Observer;

import kotlin.Unit;

import shared.AnyFunction;
import shared.FunctionDelegateOwner;
import shared.RuntimeChecks;
import shared.UnaryFunction;

/**
 * Adapts a single-argument function to a LiveData Observer.
 */
final class FunctionObserver<T> implements Observer<T>, FunctionDelegateOwner {
    private final UnaryFunction<? super T, Unit> function;

    FunctionObserver(UnaryFunction<? super T, Unit> function) {
        this.function = function;
    }

    @Override
    public final void onChanged(T t) {
        this.function.invoke(t);
    }

    /**
     * Equality and hash follow the wrapped function. Two wrappers around the same function
     * therefore count as the same observer.
     */
    @Override
    public final boolean equals(Object other) {
        if ((other instanceof Observer) && (other instanceof FunctionDelegateOwner)) {
            return RuntimeChecks.areEqual(getFunctionDelegate(), ((FunctionDelegateOwner) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final AnyFunction<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
