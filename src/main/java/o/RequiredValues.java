/*
 * Throws IllegalStateException naming cls when value is null, and does nothing otherwise.
 */
package o;

public final class RequiredValues {
    public static <T> void require(final T value, final Class<T> cls) {
        if (value == null) {
            throw new IllegalStateException(cls.getCanonicalName() + " must be set");
        }
    }
}
