/*
 * Wraps a one-argument Kotlin function as a LiveData Observer and passes each changed value
 * straight to it.
 */
package app;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

final class ChangePasswordFragment$CallbackObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    ChangePasswordFragment$CallbackObserver(Function1 function) {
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
    public final Function<?> getFunctionDelegate() {
        return (Function<?>) this.function;
    }

    /**
     * Two adapters are equal when the other object is both an Observer and a FunctionAdapter and
     * wraps an equal function, which matches hashCode, also taken from the wrapped function.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }
}
