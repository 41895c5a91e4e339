/*
 * Adapts a Kotlin Function1 to a LiveData Observer, so each value LiveData delivers is passed to
 * the wrapped function. Equality and hashing go through the wrapped function, not this wrapper:
 * two adapters around the same function compare equal and hash alike, so a collection keyed on
 * observers treats them as one.
 */
package o;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

final class UserSettingsObserver implements Observer, FunctionAdapter {
    private final Function1 block;

    @Override
    public final void onChanged(Object value) {
        this.block.invoke(value);
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return (Function<?>) this.block;
    }

    @Override
    public final boolean equals(Object other) {
        boolean bl;
        // The other object must be both an Observer and a FunctionAdapter; anything else is
        // unequal even if it wraps the same function.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            bl = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            bl = false;
        }
        return bl;
    }

    UserSettingsObserver(Function1 block) {
        // A null block is rejected at construction, so onChanged and hashCode never meet a null
        // delegate.
        Intrinsics.checkNotNullParameter(block, "");
        this.block = block;
    }
}
