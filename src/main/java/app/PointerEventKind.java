/*
 * Represents pointer event kinds as plain int codes 0 to 6, with a static getter for each code, a
 * helper that compares codes, and a name lookup used by toString. An instance wraps one int, and
 * its equality and hashing follow that int alone.
 */
package app;

public final class PointerEventKind {
    public static final Companion Companion = new Companion((byte) 0);
    private static final int UNKNOWN = of(0);
    private static final int PRESS = of(1);
    private static final int RELEASE = of(2);
    private static final int MOVE = of(3);
    private static final int ENTER = of(4);
    private static final int EXIT = of(5);
    private static final int SCROLL = of(6);
    private int value;

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public static final int getScroll() {
        return SCROLL;
    }

    public static final int getEnter() {
        return ENTER;
    }

    public static final int getMove() {
        return MOVE;
    }

    public static final int getExit() {
        return EXIT;
    }

    public static final int getPress() {
        return PRESS;
    }

    public static final int getRelease() {
        return RELEASE;
    }

    /**
     * Identity mapping, so each constant is just its code: PRESS is 1 and SCROLL is 6.
     */
    private static int of(int i) {
        return i;
    }

    public static final int getUnknown() {
        return UNKNOWN;
    }

    /**
     * Codes are compared as raw ints, so any two equal ints match.
     */
    public static final boolean sameValue(int i, int i2) {
        return i == i2;
    }

    /**
     * Checks the codes in order. Anything outside 1 to 6, including 0, falls through to Unknown;
     * for example, 3 gives Move and 7 gives Unknown.
     */
    private static String toName(int i) {
        if (sameValue(i, PRESS)) {
            return "Press";
        }
        if (sameValue(i, RELEASE)) {
            return "Release";
        }
        if (sameValue(i, MOVE)) {
            return "Move";
        }
        if (sameValue(i, ENTER)) {
            return "Enter";
        }
        return sameValue(i, EXIT) ? "Exit" : sameValue(i, SCROLL) ? "Scroll" : "Unknown";
    }

    private int value() {
        return value;
    }

    @Override
    public final String toString() {
        return toName(this.value);
    }

    @Override
    public final int hashCode() {
        return hashValue(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        return matches(this.value, obj);
    }

    private static int hashValue(int i) {
        return Integer.hashCode(i);
    }

    /**
     * Only another PointerEventKind holding the same int is equal; any other type, including a
     * boxed Integer, is not.
     */
    private static boolean matches(int i, Object obj) {
        return (obj instanceof PointerEventKind) && i == ((PointerEventKind) obj).value();
    }
}
