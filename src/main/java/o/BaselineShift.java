/*
 * Holds a baseline shift as a float multiplier. The static helpers work on the raw float, box
 * wraps it, and each instance method delegates to a helper, so the boxed and raw forms print, hash
 * and compare alike.
 */
package o;

/**
 * Wraps a single float multiplier. Equality uses Float.compare, so NaN equals NaN and 0.0f differs
 * from -0.0f.
 */
public final class BaselineShift {
    private final float value;
    public static final Companion Companion = new Companion((byte) 0);
    private static final float ZERO = createImpl(0.0f);

    public static final float getZero() {
        return ZERO;
    }

    private BaselineShift(float value) {
        this.value = value;
    }

    public final float getMultiplier() {
        return value;
    }

    public final String toString() {
        return describe(value);
    }

    public final int hashCode() {
        return hashCodeImpl(value);
    }

    public final boolean equals(Object obj) {
        return equalsImpl(value, obj);
    }

    private static String describe(float f) {
        // For example, 1.5f gives "BaselineShift(multiplier=1.5)".
        return "BaselineShift(multiplier=" + f + ')';
    }

    /**
     * Float.hashCode hashes the float's bit pattern, so it agrees with the Float.compare equality.
     * NaN always hashes alike, while 0.0f and -0.0f hash differently.
     */
    public static int hashCodeImpl(float f) {
        return Float.hashCode(f);
    }

    /**
     * Same comparison as equals: Float.compare, not ==.
     */
    public static final boolean areEqual(float f, float f2) {
        return Float.compare(f, f2) == 0;
    }

    private static boolean equalsImpl(float f, Object obj) {
        // Returns false for null or any other type, since the instanceof test fails.
        return (obj instanceof BaselineShift) && Float.compare(f, ((BaselineShift) obj).getMultiplier()) == 0;
    }

    public static final BaselineShift box(float f) {
        return new BaselineShift(f);
    }

    /**
     * Returns its argument unchanged, so ZERO is 0.0f.
     */
    public static float createImpl(float f) {
        return f;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the outer class's static getZero.
         */
        public static float getZero() {
            return BaselineShift.getZero();
        }

        public Companion(byte b) {
            this();
        }
    }
}
