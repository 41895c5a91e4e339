/*
 * A stateless options value: any two instances compare equal under equals, and toString always
 * returns the same fixed text.
 */
package app;

public final class PlatformSpanOptions {

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public final boolean equals(Object other) {
        return this == other || (other instanceof PlatformSpanOptions);
    }

    public final int hashCode() {
        return super.hashCode();
    }

    public final String toString() {
        return "PlatformSpanStyle()";
    }

    static {
        new Companion((byte) 0);
        new PlatformSpanOptions();
    }
}
