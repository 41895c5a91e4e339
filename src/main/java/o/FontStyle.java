/*
 * Wraps an integer font style code, where NORMAL is 0 and ITALIC is 1. describe maps a code to
 * "Normal", "Italic" or "Invalid", and toString uses it for the wrapped value. Equality and
 * hashing depend only on that value, so two instances with the same code are equal.
 */
package o;

public final class FontStyle {
    public static final Companion companion = new Companion((byte) 0);
    private static final int NORMAL = styleCode(0);
    private static final int ITALIC = styleCode(1);
    private final int value;

    public static final int getNormal() {
        return NORMAL;
    }

    public static final int getItalic() {
        return ITALIC;
    }

    @InternalUse
    private FontStyle(int i) {
        this.value = i;
    }

    @Override
    public final String toString() {
        return describe(this.value);
    }

    /**
     * Example: describe(1) returns "Italic", while describe(2) matches neither constant and
     * returns "Invalid".
     */
    public static String describe(int i) {
        if (matches(i, getNormal())) {
            return "Normal";
        }
        if (matches(i, getItalic())) {
            return "Italic";
        }
        return "Invalid";
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return hashOf(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        return valueEquals(this.value, obj);
    }

    public static int hashOf(int i) {
        return Integer.hashCode(i);
    }

    /**
     * Equal only to another FontStyle with the same code; an Integer of equal value returns false.
     */
    private static boolean valueEquals(int i, Object obj) {
        if (!(obj instanceof FontStyle)) {
            return false;
        }
        if (i != ((FontStyle) obj).getValue()) {
            return false;
        }
        return true;
    }

    public static final FontStyle create(int i) {
        return new FontStyle(i);
    }

    public static final boolean matches(int i, int i2) {
        return i == i2;
    }

    @InternalUse
    public static int styleCode(int i) {
        return i;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
