package o;

import androidx.lifecycle.Observer;

/**
 * Adapts a function to a LiveData Observer. Equality and hash follow the wrapped function, so two
 * wrappers of the same function are treated as the same observer.
 */
final class ObserverWrapper implements Observer, FunctionDelegateHolder {
    private final SingleArgFunction function;

    ObserverWrapper(SingleArgFunction function) {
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
    public final FunctionType<?> getFunctionDelegate() {
        return (FunctionType) this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateHolder)) {
            return false;
        }
        return KotlinChecks.areEqual(getFunctionDelegate(), ((FunctionDelegateHolder) obj).getFunctionDelegate());
    }
}
