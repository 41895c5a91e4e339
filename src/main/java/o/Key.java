/*
 * Defines long key constants, each a key code moved into the upper 32 bits, and returns them
 * through static getters. Instances built around one keyCode get equality, hashing and printing.
 * sameKey and toKeyMask work on raw longs, so callers can compare constants without creating Key
 * objects.
 */
package o;

public final class Key {
    private long keyCode;
    /**
     * Created eagerly when Key loads; it carries no state.
     */
    public static final Companion Companion = new Companion((byte) 0);
    // Android key codes shifted into the upper 32 bits.
    private static final long BACK = 17179869184L;
    /**
     * For example, BACK = 4 << 32 = 17179869184 and ENTER = 66 << 32 = 283467841536. The low 32
     * bits of every constant are zero.
     */
    private static final long NAVIGATE_PREVIOUS = 1116691496960L;
    private static final long NAVIGATE_NEXT = 1120986464256L;
    private static final long DPAD_UP = 81604378624L;
    private static final long DPAD_DOWN = 85899345920L;
    private static final long DPAD_LEFT = 90194313216L;
    private static final long DPAD_RIGHT = 94489280512L;
    private static final long DPAD_CENTER = 98784247808L;
    private static final long TAB = 261993005056L;
    private static final long SPACE = 266287972352L;
    private static final long ENTER = 283467841536L;
    private static final long ESCAPE = 476741369856L;
    private static final long MOVE_HOME = 523986010112L;
    private static final long MOVE_END = 528280977408L;
    private static final long PAGE_UP = 395136991232L;
    private static final long PAGE_DOWN = 399431958528L;
    /**
     * Like the rest, 687194767360 is 160 times 2^32, so its low 32 bits are zero.
     */
    private static final long NUMPAD_ENTER = 687194767360L;

    /**
     * Has no members.
     */
    public final static class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    /**
     * Each getter returns its constant unchanged, so getBack() and the long 17179869184 are
     * interchangeable in sameKey.
     */
    public static final long getBack() {
        return BACK;
    }

    public static final long getNavigatePrevious() {
        return NAVIGATE_PREVIOUS;
    }

    public static final long getNavigateNext() {
        return NAVIGATE_NEXT;
    }

    public static final long getDpadUp() {
        return DPAD_UP;
    }

    public static final long getDpadDown() {
        return DPAD_DOWN;
    }

    public static final long getDpadLeft() {
        return DPAD_LEFT;
    }

    public static final long getDpadRight() {
        return DPAD_RIGHT;
    }

    public static final long getDpadCenter() {
        return DPAD_CENTER;
    }

    public static final long getTab() {
        return TAB;
    }

    public static final long getSpace() {
        return SPACE;
    }

    public static final long getEnter() {
        return ENTER;
    }

    public static final long getEscape() {
        return ESCAPE;
    }

    public static final long getMoveHome() {
        return MOVE_HOME;
    }

    public static final long getMoveEnd() {
        return MOVE_END;
    }

    public static final long getPageUp() {
        return PAGE_UP;
    }

    public static final long getPageDown() {
        return PAGE_DOWN;
    }

    public static final long getNumPadEnter() {
        return NUMPAD_ENTER;
    }
    /**
     * Returns its argument unchanged, so values stay in the shifted form of the constants above.
     */
    public static long toKeyMask(long j) {
        return j;
    }

    /**
     * Exact long equality, so the low 32 bits must match as well.
     */
    public static final boolean sameKey(long j, long j2) {
        return j == j2;
    }

    /**
     * Prints the raw long, so a keyCode equal to BACK shows as 17179869184, not as 4.
     */
    public final String toString() {
        return "Key code: " + this.keyCode;
    }

    /**
     * Equality and hash depend only on keyCode.
     */
    public final boolean equals(Object obj) {
        long j = this.keyCode;
        return (obj instanceof Key) && j == ((Key) obj).keyCode;
    }

    /**
     * Long.hashCode XORs the upper and lower 32-bit halves. With zero low bits the hash is just
     * the upper half, so BACK hashes to 4.
     */
    public final int hashCode() {
        return Long.hashCode(this.keyCode);
    }

}
