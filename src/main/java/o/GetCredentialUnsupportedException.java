/*
 * Credential-retrieval error tagged with the unsupported type. The no-argument constructor chains
 * through the private byte overload to a null message. The static block creates one Companion when
 * the class loads.
 */
package o;

public final class GetCredentialUnsupportedException extends GetCredentialException {
    static {
        new Companion((byte) 0);
    }

    public GetCredentialUnsupportedException() {
        this((byte) 0);
    }

    private GetCredentialUnsupportedException(byte b) {
        this(null);
    }

    public GetCredentialUnsupportedException(CharSequence charSequence) {
        super("androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION", charSequence);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
