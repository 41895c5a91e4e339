/*
 * Value wrapper around one packed long that holds both a float and a unit type. The low 32 bits
 * store the float's bits and bits 32..39 store the type (0 = unspecified, 1 = sp, 2 = em, each
 * shifted left by 32). The static methods work directly on raw longs so that callers can avoid
 * boxing. Equality and hashing compare only the packed long.
 */
package o;

public final class TextUnit {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Indexed by the type field shifted down 32 bits, so entries 0, 1 and 2 line up with the
     * `TextUnitType` constants.
     */
    private static final TextUnitType[] units = {TextUnitType.fromRaw(TextUnitType.Companion.getUnspecifiedValue()), TextUnitType.fromRaw(TextUnitType.Companion.getSpValue()), TextUnitType.fromRaw(TextUnitType.Companion.getEmValue())};
    private static final long UNSPECIFIED = androidx.compose.ui.unit.TextUnitKt.pack(0, Float.NaN);
    private final long packedValue;

    public static final long getUnspecified() {
        return UNSPECIFIED;
    }

    /**
     * Identity function. The packed long is already in its final form.
     */
    public static long pack(long j) {
        return j;
    }

    public static final boolean packedEquals(long j, long j2) {
        return j == j2;
    }

    private TextUnit(long j) {
        this.packedValue = j;
    }

    public final long getPackedValue() {
        return this.packedValue;
    }

    @Override
    public final int hashCode() {
        return hashOf(this.packedValue);
    }

    public static int hashOf(long j) {
        return Long.hashCode(j);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TextUnit) && this.packedValue == ((TextUnit) obj).getPackedValue();
    }

    @Override
    public final String toString() {
        return describe(this.packedValue);
    }

    public static TextUnit create(long j) {
        return new TextUnit(j);
    }

    // the low 32 bits hold the float value
    public static final float getValue(long j) {
        return Float.intBitsToFloat((int) j);
    }

    /**
     * Maps a packed value back to its type constant through `units`. Example: typeBits 4294967296
     * shifted right 32 gives index 1, which is sp.
     */
    public static final long getRawValue(long j) {
        return units[(int) (typeBits(j) >>> 32)].getPackedValue();
    }

    // bits 32..39 hold the unit type
    public static final long typeBits(long j) {
        return j & 1095216660480L;
    }

    /**
     * Compares only the type bits, so the float part has no effect.
     */
    public static final boolean isEm(long j) {
        return typeBits(j) == TextUnitType.Companion.getEmValue();
    }

    /**
     * Example: a value with sp type bits and float bits for 2.0 prints "2.0.sp".
     */
    public static String describe(long j) {
        long rawValue = getRawValue(j);
        TextUnitType.Companion companion = TextUnitType.Companion;
        if (TextUnitType.equalsRaw(rawValue, TextUnitType.Companion.getUnspecifiedValue())) {
            return "Unspecified";
        }
        TextUnitType.Companion companion2 = TextUnitType.Companion;
        if (TextUnitType.equalsRaw(rawValue, TextUnitType.Companion.getSpValue())) {
            return getValue(j) + ".sp";
        }
        TextUnitType.Companion companion3 = TextUnitType.Companion;
        if (TextUnitType.equalsRaw(rawValue, TextUnitType.Companion.getEmValue())) {
            return getValue(j) + ".em";
        }
        return "Invalid";
    }

    public static final class Companion {
        private Companion() {
        }

        public static long getUnspecified() {
            return TextUnit.getUnspecified();
        }

        public Companion(byte b) {
            this();
        }
    }
}
