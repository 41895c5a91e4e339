package com.valnotra.reader.pdf.ui.contents.bookmarks;

import androidx.lifecycle.Observer;

import o.Action1;
import o.Checks;
import o.FunctionAdapter;
import o.Invocable;

/**
 * Lets an Action1 act as a LiveData Observer.
 */
final class ObserverAdapter implements Observer, FunctionAdapter {
    private final Action1 function;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override // o.FunctionAdapter
    public final Invocable<?> getFunctionDelegate() {
        // The wrapped function must also be an Invocable, or equals and hashCode throw
        // ClassCastException.
        return (Invocable) this.function;
    }

    /**
     * Adapters are equal when their wrapped functions are equal. hashCode uses the same function,
     * so the two stay consistent.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        return Checks.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    ObserverAdapter(Action1 function) {
        Checks.checkParameter(function, "");
        this.function = function;
    }
}
