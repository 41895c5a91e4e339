package com.valnotra.reader.epub.fixed.toc;

import androidx.lifecycle.Observer;

import o.Checks;
import o.FunctionType;
import o.FunctionWrapper;
import o.SingleArgFunction;

/**
 * Adapts a one-argument function to a LiveData Observer. equals and hashCode both use the wrapped
 * function, so two adapters around equal functions count as the same observer.
 */
final class ObserverAdapter implements Observer, FunctionWrapper {
    private final SingleArgFunction function;

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final FunctionType<?> getFunctionDelegate() {
        return (FunctionType) this.function;
    }

    @Override
    public final boolean equals(Object that) {
        if ((that instanceof Observer) && (that instanceof FunctionWrapper)) {
            return Checks.areEqual(getFunctionDelegate(), ((FunctionWrapper) that).getFunctionDelegate());
        }
        return false;
    }

    ObserverAdapter(SingleArgFunction function) {
        Checks.checkNotNullParameter(function, "");
        this.function = function;
    }
}
