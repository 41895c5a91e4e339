/*
 * Holds an integer arc mode and offers static helpers that compare, hash and print raw int values.
 * The instance toString, hashCode and equals pass the value to these helpers, and the companion
 * only forwards to defaultMode.
 */
package o;

public final class ArcMode {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * fromValue ignores its argument and returns 0, so DEFAULT, and what defaultMode returns, is
     * 0.
     */
    private static final int DEFAULT = fromValue(0);
    private int value;

    public static final int defaultMode() {
        return DEFAULT;
    }

    private int getValue() {
        return this.value;
    }

    private static int fromValue(int i) {
        return 0;
    }

    public static int hashValue(int i) {
        return Integer.hashCode(i);
    }

    private static boolean equalsValue(int i, Object obj) {
        if (!(obj instanceof ArcMode)) {
            return false;
        }
        // Equal only to another ArcMode holding the same value; an Integer with that number is not
        // equal.
        return i == ((ArcMode) obj).getValue();
    }

    public static final boolean valuesEqual(int i, int i2) {
        return i == i2;
    }

    public static String valueToString(int i) {
        return "ArcMode(value=" + i + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public static int getDefaultMode() {
            return ArcMode.defaultMode();
        }

        public Companion(byte b) {
            this();
        }
    }

    @Override
    public final String toString() {
        return valueToString(this.value);
    }

    @Override
    public final int hashCode() {
        return hashValue(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        return equalsValue(this.value, obj);
    }
}
