/*
 * Wraps one long that holds two float scale factors. Equality and hash use the raw long, and
 * toString decodes both halves. pack returns its argument unchanged, and the static initializer
 * creates one Companion and discards it.
 */
package app;

public final class PackedScale {
    private long packedScale;

    static {
        new Companion((byte) 0);
    }

    // The high 32 bits hold the x scale, the low 32 bits the y scale, both as float bits
    private static String format(long packedValue) {
        // The mask keeps the low 32 bits. For example 0x3F80000040000000 prints as
        // ScaleFactor(1.0, 2.0).
        return "ScaleFactor(" + Float.intBitsToFloat((int)(packedValue >> 32)) + ", " + Float.intBitsToFloat((int)(packedValue & 4294967295L)) + ')';
    }

    @Override
    public String toString() {
        return format(this.packedScale);
    }

    private long unbox() {
        return this.packedScale;
    }

    @Override
    public int hashCode() {
        return hash(this.packedScale);
    }

    @Override
    public boolean equals(Object obj) {
        return same(this.packedScale, obj);
    }

    private static int hash(long l) {
        return Long.hashCode(l);
    }

    private static boolean same(long l, Object obj) {
        if (!(obj instanceof PackedScale)) {
            return false;
        }
        // Equality compares the raw bits, not float values, so identical NaN bit patterns are
        // equal.
        return l == ((PackedScale) obj).unbox();
    }

    public static long pack(long j) {
        return j;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
