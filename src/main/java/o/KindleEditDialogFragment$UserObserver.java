package o;

import androidx.lifecycle.Observer;

/**
 * Wraps a function as a LiveData observer. Equality and hash follow the wrapped function, so two
 * wrappers of the same function count as the same observer.
 */
final class KindleEditDialogFragment$UserObserver implements Observer, FunctionDelegateHolder {
    private final UnaryFunction function;

    KindleEditDialogFragment$UserObserver(final UnaryFunction function) {
        NullChecks.checkParameterNotNull(function, "");
        this.function = function;
    }

    @Override
    public final void onChanged(final Object o) {
        this.function.invoke(o);
    }

    @Override
    public final boolean equals(final Object o) {
        // Only observers that also expose a function delegate can be equal; anything else compares
        // unequal.
        if (o instanceof Observer && o instanceof FunctionDelegateHolder) {
            return NullChecks.areEqual(this.getFunctionDelegate(), ((FunctionDelegateHolder)o).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final FunctionMarker<?> getFunctionDelegate() {
        return (FunctionMarker<?>)this.function;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
