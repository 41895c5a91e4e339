/*
 * No-argument error type that hands GuidelineReference a fixed credentials constraint-error type
 * string.
 */
package o;

public final class simpleSolvingPass extends GuidelineReference {
    static {
        new Companion((byte) 0);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public simpleSolvingPass() {
        super("androidx.credentials.TYPE_CONSTRAINT_ERROR");
    }
}
