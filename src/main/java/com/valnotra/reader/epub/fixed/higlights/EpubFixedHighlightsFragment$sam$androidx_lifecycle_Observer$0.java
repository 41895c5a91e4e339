package com.valnotra.reader.epub.fixed.higlights;

import androidx.lifecycle.Observer;

import support.Func;
import support.Func1;
import support.FuncAdapter;
import support.NullChecks;

/**
 * Adapts a Func1 to LiveData's Observer. Equality and hash code both follow the wrapped function.
 */
final class EpubFixedHighlightsFragment$sam$androidx_lifecycle_Observer$0 implements Observer, FuncAdapter {
    private final Func1 function;

    EpubFixedHighlightsFragment$sam$androidx_lifecycle_Observer$0(Func1 function) {
        NullChecks.checkParameterNotNull(function, "");
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // LiveData.observe finds existing observers by equals, so two wrappers around the same
        // function count as the same observer.
        if ((obj instanceof Observer) && (obj instanceof FuncAdapter)) {
            return NullChecks.isEqual(getFunctionDelegate(), ((FuncAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Func<?> getFunctionDelegate() {
        return (Func) this.function;
    }

    @Override
    public final int hashCode() {
        // Hashes the same delegate that equals compares, keeping the two consistent.
        return getFunctionDelegate().hashCode();
    }
}
