/*
 * Adapts a function to an Observer: each value passed to onChanged goes to the function. Hash and
 * equality use the function itself, so two wrappers around the same function compare equal.
 */
package o;

import androidx.lifecycle.Observer;

final class FunctionObserver implements Observer, r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw {
    private final getOnPerformSearch function;

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final getColorResId<?> getFunctionDelegate() {
        // The stored function must also be a getColorResId, or hashCode and equals throw
        // ClassCastException here.
        return (getColorResId) this.function;
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof Observer) && (other instanceof r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw)) {
            return accessgetBookshelfViewModel.onTransact(getFunctionDelegate(), ((r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw) other).getFunctionDelegate());
        }
        return false;
    }

    FunctionObserver(getOnPerformSearch function) {
        accessgetBookshelfViewModel.onTransact(function, "");
        this.function = function;
    }
}
