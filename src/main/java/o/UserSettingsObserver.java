package o;

import androidx.lifecycle.Observer;

/**
 * Adapts a function block to a LiveData Observer. equals and hashCode both delegate to the block,
 * so two wrappers around the same block compare equal and share a hash.
 */
final class UserSettingsObserver implements Observer, r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw {
    private final getOnPerformSearch block;

    @Override
    public final void onChanged(Object value) {
        this.block.invoke(value);
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final getColorResId<?> getFunctionDelegate() {
        return (getColorResId) this.block;
    }

    @Override
    public final boolean equals(Object other) {
        boolean bl;
        // Equality requires the other object to implement both interfaces. Otherwise it is false,
        // even for a matching block.
        if (other instanceof Observer && other instanceof r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw) {
            bl = accessgetBookshelfViewModel.onTransact(getFunctionDelegate(), ((r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw) other).getFunctionDelegate());
        } else {
            bl = false;
        }
        return bl;
    }

    UserSettingsObserver(getOnPerformSearch block) {
        accessgetBookshelfViewModel.onTransact(block, "");
        this.block = block;
    }
}
