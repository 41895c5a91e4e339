/*
 * Error type that passes a fixed type string to the GuidelineReference constructor. Its static
 * block creates one ConstructorMarker when the class loads.
 */
package o;

public final class InvalidNodeTypeError extends GuidelineReference {

    public InvalidNodeTypeError() {
        super("androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR");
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
