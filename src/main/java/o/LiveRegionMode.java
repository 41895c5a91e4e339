/*
 * Wraps an int mode code that is compared, hashed and printed by value; the class holds two static
 * codes, polite 0 and assertive 1, which its getters return.
 */
package o;

public final class LiveRegionMode {
    public static final Companion Companion = new Companion((byte) 0);
    private static final int POLITE;
    private static final int ASSERTIVE;
    public int mode;

    public static final boolean areEqual(int i, int i2) {
        return i == i2;
    }

    public static final int getAssertive() {
        return ASSERTIVE;
    }

    public static final int getPolite() {
        return POLITE;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    static {
        POLITE = 0;
        ASSERTIVE = 1;
    }

    @Override
    public final String toString() {
        int i = this.mode;
        if (i == POLITE) {
            return "Polite";
        }
        // Any code other than 0 or 1 prints as Unknown, and a new instance has mode 0, so it
        // prints Polite.
        return i == ASSERTIVE ? "Assertive" : "Unknown";
    }

    @Override
    public final boolean equals(Object obj) {
        int i = this.mode;
        // Null or any other type is unequal; otherwise equality matches mode codes only,
        // consistent with hashCode.
        if (!(obj instanceof LiveRegionMode)) {
            return false;
        }
        int i2 = ((LiveRegionMode) obj).mode;
        return i == i2;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.mode);
    }
}
