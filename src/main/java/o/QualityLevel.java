/*
 * Wraps an int quality level. Static helpers work on raw ints, and the instance methods forward
 * the wrapped value to them. toString names the four known levels and returns Unknown for any
 * other int. hashCode matches Integer's hash, and equals accepts only another QualityLevel holding
 * the same int.
 */
package o;

/**
 * Wraps an int quality level: 0 None, 1 Low, 2 Medium, 3 High.
 */
public final class QualityLevel {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * fromInt returns its argument unchanged, so these constants are exactly 3, 1, 2 and 0.
     */
    private static final int HIGH = fromInt(3);
    private static final int LOW = fromInt(1);
    private static final int MEDIUM = fromInt(2);
    private static final int NONE = fromInt(0);
    private int value;

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        /**
         * The Companion exposes only None and Low; Medium and High have no public getter in this
         * class.
         */
        public static int getNone() {
            return QualityLevel.getNone();
        }

        public static int getLow() {
            return QualityLevel.getLow();
        }
    }

    public static final int getNone() {
        return NONE;
    }

    public static final int getLow() {
        return LOW;
    }

    @Override // java.lang.Object
    public final String toString() {
        return toString(this.value);
    }

    public static int hashCode(int i) {
        // Gives the same hash as the boxed Integer, so a wrapper and its raw int hash alike even
        // though equals never matches them.
        return Integer.hashCode(i);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return hashCode(this.value);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return equals(this.value, obj);
    }

    public static String toString(int i) {
        // Levels are checked in the order None, Low, Medium, High. For example, 2 gives Medium and
        // 7 gives Unknown.
        if (sameValue(i, NONE)) {
            return "None";
        }
        if (sameValue(i, LOW)) {
            return "Low";
        }
        if (sameValue(i, MEDIUM)) {
            return "Medium";
        }
        if (sameValue(i, HIGH)) {
            return "High";
        }
        return "Unknown";
    }

    private static int fromInt(int i) {
        return i;
    }

    /**
     * Only a QualityLevel with the same int is equal; a bare Integer never is.
     */
    private static boolean equals(int i, Object obj) {
        if (!(obj instanceof QualityLevel)) {
            return false;
        }
        if (i != ((QualityLevel) obj).getValue()) {
            return false;
        }
        return true;
    }

    /**
     * A plain int comparison, used by toString for every level check.
     */
    public static final boolean sameValue(int i, int i2) {
        return i == i2;
    }

    private int getValue() {
        return this.value;
    }
}
