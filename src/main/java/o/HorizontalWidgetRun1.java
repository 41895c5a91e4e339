/*
 * Passes a fixed credentials encoding error type string to GuidelineReference; loading the class
 * also builds one Marker instance that is thrown away.
 */
package o;

public final class HorizontalWidgetRun1 extends GuidelineReference {
    static {
        new Marker((byte)0);
    }

    public HorizontalWidgetRun1() {
        super("androidx.credentials.TYPE_ENCODING_ERROR");
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }
}
