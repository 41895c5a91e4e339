package com.valnotra.reader.pdf.ui.settings.advanced;

import androidx.lifecycle.Observer;

import shared.BaseFunction;
import shared.Checks;
import shared.FunctionDelegateOwner;
import shared.UnaryFunction;

/**
 * Adapts a UnaryFunction into a LiveData Observer.
 */
final class PdfAnimationFragment$sam$androidx_lifecycle_Observer$0 implements Observer, FunctionDelegateOwner {
    private final UnaryFunction function;

    PdfAnimationFragment$sam$androidx_lifecycle_Observer$0(UnaryFunction function) {
        Checks.checkParameterNotNull(function, "");
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Values are passed on unchecked, so the function must accept whatever the LiveData emits.
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hash both follow the wrapped function, so two wrappers around the same
        // function count as the same observer.
        if ((obj instanceof Observer) && (obj instanceof FunctionDelegateOwner)) {
            return Checks.areEqual(getFunctionDelegate(), ((FunctionDelegateOwner) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override // shared.FunctionDelegateOwner
    public final BaseFunction<?> getFunctionDelegate() {
        // The function must be a BaseFunction, or this cast fails and takes equals and hashCode
        // with it.
        return (BaseFunction) this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
