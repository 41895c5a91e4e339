package com.valnotra.reader.pdf.ui.settings.advanced;

import androidx.lifecycle.Observer;

import shared.Checks;
import shared.FunctionHolder;
import shared.FunctionMarker;
import shared.Transform;

/**
 * Adapts a Transform to a LiveData Observer, comparing by the wrapped function so two wrappers of
 * one function count as equal.
 */
final class ReaderStateObserver implements Observer, FunctionHolder {
    private final Transform function;

    ReaderStateObserver(Transform function) {
        Checks.requireNonNullArgument(function, "");
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        // The value is passed on unchecked; any cast happens inside the function.
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality needs the other object to be both an Observer and a FunctionHolder.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionHolder)) {
            return false;
        }
        return Checks.areEqual(getFunctionDelegate(), ((FunctionHolder) obj).getFunctionDelegate());
    }

    @Override
    public final FunctionMarker<?> getFunctionDelegate() {
        // The function must also be a FunctionMarker, or this cast throws in equals and hashCode.
        return (FunctionMarker) this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
