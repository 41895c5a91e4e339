/*
 * Key around a single int: it equals only another IntValueKey with the same value, and its hash is
 * the value times 31.
 */
package app;

final class IntValueKey extends ValueKey {
    private final int value;

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof IntValueKey) && ((IntValueKey) obj).value == this.value;
    }

    @Override
    public final int hashCode() {
        return this.value * 31;
    }

    public IntValueKey(int value) {
        super((byte) 0);
        this.value = value;
    }
}
