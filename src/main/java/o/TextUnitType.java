/*
 * Text unit type stored as a long that already sits in bit positions 32 and up, so it can be OR-ed
 * straight into a packed `TextUnit` value. There are three recognised values, 0, 1<<32 and 2<<32,
 * named Unspecified, Sp and Em. Any other long is reported as "Invalid". Equality and hashing use
 * only the packed long.
 */
package o;

public final class TextUnitType {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * 1 shifted left by 32, the type slot that `TextUnit.typeBits` extracts.
     */
    private static final long SP = pack(4294967296L);
    /**
     * 2 shifted left by 32.
     */
    private static final long EM = pack(8589934592L);
    private static final long UNSPECIFIED = pack(0);
    private final long packedValue;

    private static long pack(long j) {
        return j;
    }

    public static final boolean equalsRaw(long j, long j2) {
        return j == j2;
    }

    public static long getSpValue() {
        return SP;
    }

    public static long getUnspecifiedValue() {
        return UNSPECIFIED;
    }

    public static long getEmValue() {
        return EM;
    }

    /**
     * Does no validation. An unrecognised long is kept as-is and prints as "Invalid".
     */
    public static final TextUnitType fromRaw(long j) {
        return new TextUnitType(j);
    }

    private TextUnitType(long j) {
        this.packedValue = j;
    }

    public final long getPackedValue() {
        return this.packedValue;
    }

    private static int hashOf(long j) {
        return Long.hashCode(j);
    }

    @Override
    public final int hashCode() {
        return hashOf(this.packedValue);
    }

    private static boolean equalsPacked(long j, Object obj) {
        return (obj instanceof TextUnitType) && j == ((TextUnitType) obj).getPackedValue();
    }

    @Override
    public final boolean equals(Object obj) {
        return equalsPacked(this.packedValue, obj);
    }

    /**
     * Checks Unspecified first, then Sp, then Em, and falls back to "Invalid".
     */
    private static String nameOf(long j) {
        if (equalsRaw(j, UNSPECIFIED)) {
            return "Unspecified";
        }
        return equalsRaw(j, SP) ? "Sp" : equalsRaw(j, EM) ? "Em" : "Invalid";
    }

    @Override
    public final String toString() {
        return nameOf(this.packedValue);
    }

    public static final class Companion {
        private Companion() {
        }

        public static long getUnspecifiedValue() {
            return TextUnitType.getUnspecifiedValue();
        }

        public static long getSpValue() {
            return TextUnitType.getSpValue();
        }

        public static long getEmValue() {
            return TextUnitType.getEmValue();
        }

        public Companion(byte b) {
            this();
        }
    }
}
