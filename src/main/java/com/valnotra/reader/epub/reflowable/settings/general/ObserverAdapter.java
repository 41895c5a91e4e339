package com.valnotra.reader.epub.reflowable.settings.general;

import androidx.lifecycle.Observer;

import o.FunctionAdapter;
import o.FunctionDelegate;
import o.NullChecks;
import o.ValueCallback;

/**
 * Wraps a ValueCallback as a LiveData Observer.
 */
final class ObserverAdapter implements Observer, FunctionAdapter {
    private final ValueCallback function;

    ObserverAdapter(ValueCallback function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hash rest on the wrapped callback, so two adapters over one callback count
        // as the same observer.
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        return NullChecks.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final FunctionDelegate<?> getFunctionDelegate() {
        // The cast requires every wrapped callback to be a FunctionDelegate; otherwise equals and
        // hashCode throw ClassCastException.
        return (FunctionDelegate) this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
