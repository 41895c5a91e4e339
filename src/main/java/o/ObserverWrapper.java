/*
 * LiveData Observer that forwards each change to a one-argument function, with equals and hashCode
 * based on that function, so two wrappers of one handler compare equal.
 */
package o;

import androidx.lifecycle.Observer;

final class ObserverWrapper implements Observer, FunctionDelegateHolder {
    private final OneArgFunction handler;

    ObserverWrapper(OneArgFunction handler) {
        Checks.checkNotNullArgument(handler, "");
        this.handler = handler;
    }

    @Override
    public final FunctionType<?> getFunctionDelegate() {
        // The handler must also be a FunctionType, or this cast throws.
        return (FunctionType) this.handler;
    }

    @Override
    public final void onChanged(Object obj) {
        this.handler.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only objects that are both an Observer and a FunctionDelegateHolder can be equal; any
        // other object is not.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateHolder)) {
            return false;
        }
        return Checks.areEqual(getFunctionDelegate(), ((FunctionDelegateHolder) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
