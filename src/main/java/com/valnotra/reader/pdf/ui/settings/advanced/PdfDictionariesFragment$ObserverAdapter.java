/*
 * Wraps a one-argument function as a LiveData Observer and passes each emitted value to it.
 * Equality and hashing go through the wrapped function, so two adapters around the same function
 * compare equal.
 */
package com.valnotra.reader.pdf.ui.settings.advanced;

import androidx.lifecycle.Observer;

import o.Function;
import o.Function1;
import o.FunctionAdapter;
import o.Intrinsics;

final class PdfDictionariesFragment$ObserverAdapter implements Observer, FunctionAdapter {
    private final Function1 function;

    @Override // o.FunctionAdapter
    public final Function<?> getFunctionDelegate() {
        return (Function) this.function;
    }

    PdfDictionariesFragment$ObserverAdapter(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "");
        this.function = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    public final boolean equals(Object obj) {
        // Matches only objects that are both Observer and FunctionAdapter, then compares their
        // delegates.
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
