/*
 * Holds a two-dimensional float offset in one long: the raw bits of x fill the upper 32 bits and y
 * the lower 32. Almost every operation is static and works on the packed long directly. Each one
 * unpacks with getX and getY and repacks its result through pack, so callers need no object. box
 * wraps a value only when an object is required, and its equals and hashCode use the same bitwise
 * static helpers. Companion only forwards to the constant getters.
 */
package common;

public final class PackedOffset {
    public static final Companion Companion = new Companion((byte) 0);
    private static final long ZERO = fromPackedValue(0L);
    private static final long INFINITE = fromPackedValue(9187343241974906880L);
    private static final long UNSPECIFIED = fromPackedValue(9205357640488583168L);
    private final long packedValue;

    /**
     * Identity conversion that every packed value, the constants included, goes through.
     */
    public static long fromPackedValue(long packed) {
        return packed;
    }

    private PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final PackedOffset box(long packed) {
        return new PackedOffset(packed);
    }

    public static final long getZero() {
        return ZERO;
    }

    public static final long getInfinite() {
        return INFINITE;
    }

    public static final long getUnspecified() {
        return UNSPECIFIED;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public static long getZero() {
            return PackedOffset.getZero();
        }

        public static long getInfinite() {
            return PackedOffset.getInfinite();
        }

        public static long getUnspecified() {
            return PackedOffset.getUnspecified();
        }
    }

    public static final float getX(long packed) {
        // The arithmetic shift followed by the int cast leaves exactly the upper 32 bits, which
        // are read back as x.
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final float getY(long packed) {
        // Masking with 0xFFFFFFFF keeps only the low 32 bits, which hold y.
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    // A set bit in mask keeps the packed x (bit 0) or y (bit 1) instead of the given value.
    public static long copy(long packed, float x, float y, int mask) {
        // For example, mask 1 with x 5 and y 7 keeps the packed x and pairs it with y 7.
        return pack((mask & 1) != 0 ? getX(packed) : x, (mask & 2) != 0 ? getY(packed) : y);
    }

    public static final float getDistance(long packed) {
        float x = getX(packed);
        float y = getY(packed);
        // The squares are summed in float precision, and only the square root is taken in double.
        return (float) Math.sqrt(x * x + y * y);
    }

    public static final float getDistanceSquared(long packed) {
        float x = getX(packed);
        float y = getY(packed);
        return x * x + y * y;
    }

    public static final long plus(long packed, long other) {
        return pack(getX(packed) + getX(other), getY(packed) + getY(other));
    }

    public static final long minus(long packed, long other) {
        return pack(getX(packed) - getX(other), getY(packed) - getY(other));
    }

    public static final long times(long packed, float factor) {
        return pack(getX(packed) * factor, getY(packed) * factor);
    }

    public static final long div(long packed, float divisor) {
        // Division follows IEEE float rules, so a zero divisor gives infinite or NaN components
        // instead of throwing.
        return pack(getX(packed) / divisor, getY(packed) / divisor);
    }

    private static long pack(float x, float y) {
        // The y bits are masked to 32 bits before the OR, so sign extension cannot overwrite x in
        // the upper half.
        return fromPackedValue((((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L));
    }

    public final long getPackedValue() {
        return packedValue;
    }

    @Override
    public final String toString() {
        return asString(packedValue);
    }

    public static String asString(long packed) {
        // Sign bits are ignored, so any NaN pair counts as unspecified.
        if ((packed & 0x7fffffff7fffffffL) == UNSPECIFIED) {
            return "Offset.Unspecified";
        }
        return "Offset(" + FloatFormat.format(getX(packed)) + ", " + FloatFormat.format(getY(packed)) + ')';
    }

    @Override
    public final int hashCode() {
        return hashOf(packedValue);
    }

    @Override
    public final boolean equals(Object other) {
        return equalsBoxed(packedValue, other);
    }

    public static int hashOf(long packed) {
        return Long.hashCode(packed);
    }

    private static boolean equalsBoxed(long packed, Object other) {
        // Only raw bits are compared, so 0.0 and -0.0 differ while identical NaN bit patterns are
        // equal.
        return (other instanceof PackedOffset) && packed == ((PackedOffset) other).getPackedValue();
    }

    public static final boolean areEqual(long packed, long other) {
        return packed == other;
    }
}
