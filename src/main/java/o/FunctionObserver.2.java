package o;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin function to a LiveData Observer. Equality and hash follow the wrapped function,
 * so two wrappers around the same function count as the same observer.
 */
final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public final int hashCode() {
        return ((FunctionAdapter)this).getFunctionDelegate().hashCode();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return (Function)function;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Observer && other instanceof FunctionAdapter)) {
            return false;
        } else {
            return Intrinsics.areEqual(((FunctionAdapter)this).getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
        }
    }

    FunctionObserver(Function1 observerFunction) {
        Intrinsics.checkNotNullParameter(observerFunction, "");
        function = observerFunction;
    }
}
