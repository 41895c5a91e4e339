package app;

import androidx.lifecycle.Observer;

/**
 * Equality and hash follow the wrapped function, so two observers wrapping the same function count
 * as one.
 */
final class ChangePasswordFragment$CallbackObserver implements Observer, DelegatingFunction {
    private final UnaryFunction function;

    ChangePasswordFragment$CallbackObserver(UnaryFunction function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final AnyFunction<?> getFunctionDelegate() {
        return (AnyFunction) this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof DelegatingFunction)) {
            return RuntimeChecks.areEqual(getFunctionDelegate(), ((DelegatingFunction) obj).getFunctionDelegate());
        }
        return false;
    }
}
