/*
 * Passes a fixed credentials error type string to GuidelineReference; loading the class also
 * builds one Marker instance that is thrown away.
 */
package o;

public final class HorizontalWidgetRun extends GuidelineReference {
    static {
        new Marker((byte)0);
    }

    public HorizontalWidgetRun() {
        super("androidx.credentials.TYPE_INVALID_CHARACTER_ERROR");
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }
}
