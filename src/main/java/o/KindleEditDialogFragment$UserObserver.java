/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, so that each emitted value is
 * handed straight to the function.
 */
package o;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

final class KindleEditDialogFragment$UserObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    KindleEditDialogFragment$UserObserver(final Function1 function) {
        Intrinsics.checkNotNullParameter(function, "");
        this.function = function;
    }

    @Override
    public final void onChanged(final Object o) {
        this.function.invoke(o);
    }

    @Override
    public final boolean equals(final Object o) {
        // Two wrappers are equal only when the other object is also an Observer and a
        // FunctionAdapter and both wrap equal functions, so removing an observer matches on the
        // wrapped function.
        if (o instanceof Observer && o instanceof FunctionAdapter) {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)o).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return (Function<?>)this.function;
    }

    @Override
    public final int hashCode() {
        // Hashing the same delegate that equals compares keeps hashCode consistent with equals.
        return this.getFunctionDelegate().hashCode();
    }
}
