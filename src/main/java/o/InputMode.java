/*
 * Wraps an int that identifies an input mode, with 1 for touch and 2 for keyboard. Instances come
 * from of, and equality, hashing and toString all work on the wrapped int, so two instances
 * holding the same value are equal. The static helpers take raw ints, so callers can compare modes
 * without creating a wrapper.
 */
package o;

public final class InputMode {
    public static final DefaultMarker DEFAULT = new DefaultMarker((byte) 0);
    /**
     * identity returns its argument unchanged, so TOUCH is 1 and KEYBOARD is 2.
     */
    private static final int TOUCH = identity(1);
    private static final int KEYBOARD = identity(2);
    private final int value;

    private static int identity(int i) {
        return i;
    }

    public static final int touch() {
        return TOUCH;
    }

    public static final int keyboard() {
        return KEYBOARD;
    }

    private InputMode(int i) {
        this.value = i;
    }

    @Override
    public final String toString() {
        return describe(this.value);
    }

    /**
     * Any value other than 1 or 2 is described as "Error"; for example, of(5).toString() gives
     * "Error".
     */
    private static String describe(int i) {
        if (sameValue(i, TOUCH)) {
            return "Touch";
        }
        return sameValue(i, KEYBOARD) ? "Keyboard" : "Error";
    }

    public final int value() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return hash(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        return valueEquals(this.value, obj);
    }

    private static int hash(int i) {
        return Integer.hashCode(i);
    }

    /**
     * Only another InputMode can be equal, so null or any other type gives false.
     */
    private static boolean valueEquals(int i, Object obj) {
        if (!(obj instanceof InputMode)) {
            return false;
        }
        return i == ((InputMode) obj).value();
    }

    public static final InputMode of(int i) {
        return new InputMode(i);
    }

    public static final boolean sameValue(int i, int other) {
        return i == other;
    }

    /**
     * DefaultMarker holds no state, and its byte constructor ignores the byte and defers to the
     * private constructor.
     */
    public static final class DefaultMarker {
        private DefaultMarker() {
        }

        public DefaultMarker(byte b) {
            this();
        }
    }
}
