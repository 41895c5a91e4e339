/*
 * Static helper that wraps a long into a PackedValue through PackedValues.create.
 */
package app;

public final class PackedValueFactory {
    public static final PackedValue fromLong(long value) {
        return PackedValues.create(value);
    }
}
