/*
 * A GuidelineReference for the credentials opt-out error type; loading the class creates one
 * nested Marker.
 */
package app;

public final class OptOutError extends GuidelineReference {
    static {
        new Marker((byte) 0);
    }

    public OptOutError() {
        super("androidx.credentials.TYPE_OPT_OUT_ERROR");
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }
}
