/*
 * Wraps an integer mode in a value class, with modes 0 and 2 built through constant(). The static
 * getters and their Companion forwarders hand out raw ints, not instances. Instance equality,
 * hashing and text all work on the stored value field.
 */
package o;

/**
 * Inline value class wrapping an integer mode.
 */
public final class ComposeStackTraceMode {
    /**
     * The single Companion instance lets callers reach the mode getters through a shared object.
     * Its private constructor stops any other instance from being made.
     */
    public static final Companion Companion = new Companion();
    /**
     * Mode 0, returned by getModeZero() and Companion.getModeZero().
     */
    private static final int ModeZero = constant(0);
    /**
     * Mode 2, returned by getModeTwo() and Companion.getModeTwo().
     */
    private static final int ModeTwo = constant(2);
    private int value;

    public static  int getModeTwo() {
        return ModeTwo;
    }

    private String describe(int value) {
        return "ComposeStackTraceMode(value=" + value + ')';
    }

    private int getValue() {
        return this.value;
    }

    private int hashOf(int value) {
        return Integer.hashCode(value);
    }

    /**
     * instanceof is false for null, so null and other types give false before the cast is reached.
     */
    private boolean valueEquals(int other, Object obj) {
        if (!(obj instanceof ComposeStackTraceMode)) {
            return false;
        }
        return other == ((ComposeStackTraceMode) obj).getValue();
    }

    /**
     * Compares raw modes rather than wrapped ones, e.g. intEquals(getModeZero(), getModeTwo())
     * checks 0 == 2 and gives false.
     */
    public static  boolean intEquals(int value, int other) {
        return value == other;
    }

    @Override
    public String toString() {
        return describe(this.value);
    }

    @Override
    public int hashCode() {
        return hashOf(this.value);
    }

    @Override
    public boolean equals(Object other) {
        return valueEquals(this.value, other);
    }

    public static final class Companion {
        private Companion() {
        }

        public static int getModeZero() {
            // Forwards to the outer static getter, so both paths return the same value.
            return ComposeStackTraceMode.getModeZero();
        }

        public static int getModeTwo() {
            return ComposeStackTraceMode.getModeTwo();
        }
    }

    // Creates the raw mode value; the value class stores it unchanged.
    private static int constant(int value) {
        return value;
    }

    public static  int getModeZero() {
        return ModeZero;
    }
}
