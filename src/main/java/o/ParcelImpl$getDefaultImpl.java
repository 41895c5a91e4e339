/*
 * Wraps a one-argument function as a LiveData Observer, so that each onChanged value is passed
 * straight to the function. Two wrappers count as equal, and hash alike, when their function
 * delegates match, so the same function is not treated as two different observers.
 */
package o;

import androidx.lifecycle.Observer;

final class ParcelImpl$getDefaultImpl implements Observer, r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw {
    private final getOnPerformSearch function;

    ParcelImpl$getDefaultImpl(getOnPerformSearch function) {
        accessgetBookshelfViewModel.onTransact(function, "");
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final getColorResId<?> getFunctionDelegate() {
        return (getColorResId) this.function;
    }

    @Override
    public final int hashCode() {
        // Hashes the delegate, which is the same value equals compares, so equal wrappers always
        // share a hash code.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        // Only objects that are both an Observer and a function-delegate holder can be equal;
        // anything else returns false.
        if ((obj instanceof Observer) && (obj instanceof r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw)) {
            return accessgetBookshelfViewModel.onTransact(getFunctionDelegate(), ((r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw) obj).getFunctionDelegate());
        }
        return false;
    }
}
