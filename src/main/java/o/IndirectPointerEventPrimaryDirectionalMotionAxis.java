/*
 * Wraps one int axis value and names three of them, 0, 1 and 2, which the static initializer
 * assigns and static getters expose. Instances are made only through of, and equality, hashing and
 * printing all depend on that int alone.
 */
package o;

public final class IndirectPointerEventPrimaryDirectionalMotionAxis {
    public static final Companion Companion = new Companion((byte) 0);
    private static final int FIRST;
    private static final int MIDDLE;
    private static final int SECOND;

    public final int value;

    public static final int getFirst() {
        return 0;
    }

    public static final int getMiddle() {
        return MIDDLE;
    }

    public static final int getSecond() {
        return SECOND;
    }

    private IndirectPointerEventPrimaryDirectionalMotionAxis(int value) {
        this.value = value;
    }

    public static final IndirectPointerEventPrimaryDirectionalMotionAxis of(int value) {
        return new IndirectPointerEventPrimaryDirectionalMotionAxis(value);
    }

    /**
     * Compares raw ints directly, so callers can test two axis values without creating instances.
     */
    public static final boolean valuesEqual(int first, int second) {
        return first == second;
    }

    @Override
    public final boolean equals(Object other) {
        int value = this.value;
        // Null or any other type is unequal, so the cast below cannot fail.
        if (!(other instanceof IndirectPointerEventPrimaryDirectionalMotionAxis)) {
            return false;
        }
        return value == ((IndirectPointerEventPrimaryDirectionalMotionAxis) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        int value = this.value;
        return new StringBuilder("IndirectPointerEventPrimaryDirectionalMotionAxis(value=").append(value)
                .append(')').toString();
    }

    static {
        FIRST = 0;
        MIDDLE = 1;
        SECOND = 2;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The byte argument is ignored; this constructor only forwards to the no-argument one.
         */
        public Companion(byte b) {
            this();
        }
    }
}
