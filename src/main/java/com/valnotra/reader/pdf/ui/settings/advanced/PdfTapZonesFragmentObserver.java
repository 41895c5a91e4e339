/*
 * Lets a one-argument function act as a LiveData Observer by passing each delivered value straight
 * to it.
 */
package com.valnotra.reader.pdf.ui.settings.advanced;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to a LiveData observer.
final class PdfTapZonesFragmentObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    PdfTapZonesFragmentObserver(Function1 function) {
        this.function = function;
    }

    public final void onChanged(Object obj) {
        // No cast happens here, so the function has to accept whatever type the observed LiveData
        // emits.
        this.function.invoke(obj);
    }

    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    public final boolean equals(Object obj) {
        // Two wrappers holding the same function compare equal and hash alike, so either one is
        // treated as the same observer wherever observers are compared.
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
