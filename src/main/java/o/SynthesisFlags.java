/*
 * Wraps an int bit set in which bit 1 means weight and bit 2 means style. Static helpers work on
 * the raw int, and the instance toString, hashCode and equals forward to them. of creates an
 * instance, and fromValue returns its argument unchanged.
 */
package o;

public final class SynthesisFlags {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * These constants are assigned in the static block at the end: NONE 0, WEIGHT 1, STYLE 2 and
     * ALL 65535, which sets every one of the low 16 bits.
     */
    private static final int NONE;
    private static final int WEIGHT;
    private static final int STYLE;
    private static final int ALL;
    private final int value;

    public static int hashValue(int i) {
        return Integer.hashCode(i);
    }

    public static final int all() {
        return ALL;
    }

    private static boolean equalsValue(int i, Object obj) {
        if (!(obj instanceof SynthesisFlags)) {
            return false;
        }
        return i == ((SynthesisFlags) obj).getValue();
    }

    public static final SynthesisFlags of(int i) {
        return new SynthesisFlags(i);
    }

    public static final boolean valuesEqual(int i, int i2) {
        return i == i2;
    }

    private SynthesisFlags(int i) {
        this.value = i;
    }

    public static int fromValue(int i) {
        return i;
    }

    /**
     * Tests bit 2 alone, so both ALL (65535) and 3 report true.
     */
    public static final boolean hasStyle(int i) {
        return (i & 2) != 0;
    }

    public static final boolean hasWeight(int i) {
        return (i & 1) != 0;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    @Override
    public final String toString() {
        return valueToString(this.value);
    }

    /**
     * Matches exact values only. 3, meaning both weight and style, equals none of WEIGHT, STYLE or
     * ALL and prints Invalid, while 65535 prints All.
     */
    public static String valueToString(int i) {
        if (valuesEqual(i, NONE)) {
            return "None";
        }
        if (valuesEqual(i, WEIGHT)) {
            return "Weight";
        }
        if (valuesEqual(i, STYLE)) {
            return "Style";
        }
        if (valuesEqual(i, ALL)) {
            return "All";
        }
        return "Invalid";
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return hashValue(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        return equalsValue(this.value, obj);
    }

    static {
        NONE = fromValue(0);
        WEIGHT = fromValue(1);
        STYLE = fromValue(2);
        ALL = fromValue(65535);
    }
}
