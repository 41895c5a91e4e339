/*
 * Error type fixed to the platform create-credential interrupted type string, which it passes with
 * an optional message to CredentialErrorBase. The no-argument constructor passes a null message
 * through the private byte constructor.
 */
package o;

public final class DependencyNodeType extends CredentialErrorBase {

    public static final class ConstructorMarker {
        private ConstructorMarker() {}

        public ConstructorMarker(byte b) {
            this();
        }
    }

    static {
        // Builds a ConstructorMarker once when the class loads and discards it.
        new ConstructorMarker((byte) 0);
    }

    private DependencyNodeType(byte b) {
        this(null);
    }

    public DependencyNodeType(CharSequence errorMessage) {
        super("android.credentials.CreateCredentialException.TYPE_INTERRUPTED", errorMessage);
    }

    public DependencyNodeType() {
        this((byte) 0);
    }
}
