/*
 * Wraps a non-null value and reports its runtime class as its type. asBinder always returns 1, and
 * onUnbind does nothing.
 */
package o;

public class ValueHolder<T> implements withModels<T> {
    private T value;

    public ValueHolder(T value) {
        // Rejecting null here means getType's getClass call never sees a null value.
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.value = value;
    }

    @Override
    public final Class<T> getType() {
        return (Class<T>) value.getClass();
    }

    @Override
    public final T getDefaultImpl() {
        return value;
    }

    @Override
    public final void onUnbind() {
    }

    @Override
    public final int asBinder() {
        return 1;
    }
}
