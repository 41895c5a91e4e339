/*
 * Holder that always carries a non-null value: of rejects null with a NullPointerException, and
 * get returns the stored value unchanged.
 */
package o;

public final class setPercentage<T> implements setMediaOverlayRefId<T> {
    private final T value;

    static {
        // Calls the private constructor with null and drops the result; of is the only public way
        // in, and it rejects null.
        new setPercentage<>(null);
    }

    public static <T> setMediaOverlayRefId<T> of(T t) {
        if (t != null) {
            return new setPercentage<>(t);
        }
        throw new NullPointerException("instance cannot be null");
    }

    private setPercentage(T t) {
        this.value = t;
    }

    @Override
    public final T get() {
        return this.value;
    }
}
