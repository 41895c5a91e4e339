/*
 * Lets a one-argument Kotlin function act as a LiveData Observer; each value from onChanged goes
 * straight to the wrapped function, and equality is defined by that function.
 */
package com.valnotra.reader.ui.common.settings.advanced.tapzones;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class TapZonesObserverAdapter implements Observer, FunctionAdapter {
    private final Function1 function;

    TapZonesObserverAdapter(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "");
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Whatever the function returns is discarded.
        this.function.invoke(obj);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return (Function) this.function;
    }

    /**
     * Equal only to another object that is both an Observer and a FunctionAdapter wrapping an
     * equal function; hashCode uses the same delegate, so equal adapters hash alike.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
