package com.valnotra.reader.epub.reflowable.contents;

import androidx.lifecycle.Observer;

import support.Callback1;
import support.FunctionAdapter;
import support.FunctionDelegating;
import support.NullChecks;

/**
 * Adapts a callback to a LiveData Observer. Equality and hash come from the wrapped callback, so
 * two wrappers around one callback count as the same observer when added or removed.
 */
final class StateObserver implements Observer, FunctionDelegating {
    private final Callback1 function;

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionDelegating)) {
            return NullChecks.areEqual(((FunctionDelegating) this).getFunctionDelegate(),
                    ((FunctionDelegating) obj).getFunctionDelegate());
        }
        return false;
    }

    public final int hashCode() {
        return ((FunctionDelegating) this).getFunctionDelegate().hashCode();
    }

    @Override
    public final FunctionAdapter<?> getFunctionDelegate() {
        // The wrapped callback must also be a FunctionAdapter, or this cast throws, and equals and
        // hashCode throw with it.
        return (FunctionAdapter<?>) function;
    }

    StateObserver(Callback1 function) {
        NullChecks.checkNotNullParameter(function, "");
        this.function = function;
    }
}
