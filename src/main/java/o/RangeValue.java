/*
 * Stores a start value, an end value and an optional target value, and turns them into an
 * onSupportActionModeFinished through asInterface. Equality and hashing cover all three fields.
 */
package o;

public final class RangeValue<T> implements setActionBarDescription<T> {
    private final float endValue;
    private final float startValue;
    private final T value;

    // Bits of the last argument mark which of the first three use their defaults.
    public RangeValue(float f, float f2, Object obj, int i) {
        // Example: RangeValue(0.5f, 200f, x, 2) keeps start 0.5 and value x but replaces the end
        // with 1500; mask 7 gives (1.0, 1500, null), which the no-arg constructor uses.
        this((i & 1) != 0 ? 1.0f : f, (i & 2) != 0 ? 1500.0f : f2, (T) ((i & 4) != 0 ? null : obj));
    }

    @Override // o.setActionBarDescription
    public final onContentChanged asInterface(AlertDialogBuilder alertDialogBuilder) {
        // Delegates to wrap so that the converter's vector type V can be named in the generic
        // call.
        return (onContentChanged) wrap(alertDialogBuilder);
    }

    private <V extends AnimationVector> onSupportActionModeFinished<V> wrap(AlertDialogBuilder<T, V> alertDialogBuilder) {
        // The stored value goes through setHomeActionContentDescription.asInterface with the
        // converter before use; start and end pass through unchanged.
        return new onSupportActionModeFinished<>(this.startValue, this.endValue, setHomeActionContentDescription.asInterface(alertDialogBuilder, this.value));
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RangeValue)) {
            return false;
        }
        RangeValue rangeValue = (RangeValue) obj;
        // Floats are compared with ==, while value is compared through
        // accessgetBookshelfViewModel.onTransact rather than by calling equals on it directly.
        return rangeValue.startValue == this.startValue && rangeValue.endValue == this.endValue && accessgetBookshelfViewModel.onTransact(rangeValue.value, this.value);
    }

    @Override
    public final int hashCode() {
        T t = this.value;
        // Expands to end + 31*start + 961*valueHash on the Float hashes, with a null value hashing
        // to 0; with no value it is just end + 31*start.
        return Float.hashCode(this.endValue) + ((Float.hashCode(this.startValue) + (t == null ? 0 : t.hashCode()) * 31) * 31);
    }

    public RangeValue() {
        // The zeros passed here are all replaced by mask 7, giving start 1.0, end 1500 and no
        // value.
        this(0.0f, 0.0f, null, 7);
    }

    public RangeValue(float f, float f2, T t) {
        this.startValue = f;
        this.endValue = f2;
        this.value = t;
    }
}
