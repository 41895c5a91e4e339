package o;

import androidx.lifecycle.Observer;

/**
 * Adapts a one-argument function into a LiveData Observer.
 */
final class AuthActivity$EventObserver implements Observer, DelegatingFunction {
    private final OneArgFunction function;

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final int hashCode() {
        return ((DelegatingFunction) this).getFunctionDelegate().hashCode();
    }

    @Override
    public final FunctionBase<?> getFunctionDelegate() {
        return (FunctionBase) this.function;
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers of one function count as the
     * same observer, for example when removing it.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof DelegatingFunction)) {
            return RuntimeChecks.isEqual(((DelegatingFunction) this).getFunctionDelegate(), ((DelegatingFunction) obj).getFunctionDelegate());
        }
        return false;
    }

    AuthActivity$EventObserver(OneArgFunction function) {
        RuntimeChecks.checkNotNullArgument(function, "");
        this.function = function;
    }
}
