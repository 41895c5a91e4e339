/*
 * Adapts a one-argument function to a LiveData Observer: onChanged passes each emitted value to
 * the handler unchanged. equals and hashCode both defer to the wrapped function, so two wrappers
 * around the same function count as the same observer in equality-based lookups.
 */
package o;

import androidx.lifecycle.Observer;

final class SingleEventObserver implements Observer, FunctionAdapterBase {
    private final OneArgFunction handler;

    SingleEventObserver(OneArgFunction handler) {
        Checks.checkParam(handler, "");
        this.handler = handler;
    }

    @Override
    public final void onChanged(Object obj) {
        this.handler.invoke(obj);
    }

    @Override
    public final int hashCode() {
        return ((FunctionAdapterBase) this).getFunctionDelegate().hashCode();
    }

    @Override
    public final FunctionBase<?> getFunctionDelegate() {
        return (FunctionBase) this.handler;
    }

    @Override
    public final boolean equals(Object obj) {
        // Both interfaces are required, so a plain Observer is never equal to this one.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapterBase)) {
            return Checks.checkEquals(((FunctionAdapterBase) this).getFunctionDelegate(), ((FunctionAdapterBase) obj).getFunctionDelegate());
        }
        return false;
    }
}
