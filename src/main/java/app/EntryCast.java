/*
 * Mapper that casts each value to CommandSet.Settings; a value of another type fails with
 * ClassCastException.
 */
package app;

public final class EntryCast implements Mapper {
    @Override
    public final Object apply(Object value) {
        return ((CommandSet.Settings)value);
    }
}
