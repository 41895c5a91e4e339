/*
 * Error type that passes a fixed type string to the GuidelineReference constructor and creates one
 * ConstructorMarker at class load.
 */
package o;

public final class NetworkError extends GuidelineReference {

    public NetworkError() {
        super("androidx.credentials.TYPE_NETWORK_ERROR");
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }

    static {
        new ConstructorMarker((byte) 0);
    }
}
