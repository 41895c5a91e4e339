/*
 * Subclasses horizontalSolvingPass with a fixed user-canceled credential-creation type string and
 * an optional char sequence; the no-argument constructor passes null for it.
 */
package o;

public final class buildGraph extends horizontalSolvingPass {
    static {
        new ConstructorMarker((byte) 0);
    }

    public buildGraph(CharSequence charSequence) {
        super("android.credentials.CreateCredentialException.TYPE_USER_CANCELED", charSequence);
    }

    public buildGraph() {
        this(null);
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }
}
