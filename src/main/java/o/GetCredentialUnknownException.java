/*
 * Credential-retrieval error tagged with the unknown type. The no-argument constructor chains
 * through the private byte overload to a null message. The static block creates one Marker when
 * the class loads.
 */
package o;

public final class GetCredentialUnknownException extends GetCredentialException {
    static {
        new Marker((byte) 0);
    }

    public GetCredentialUnknownException() {
        this((byte) 0);
    }

    private GetCredentialUnknownException(byte b) {
        this(null);
    }

    public GetCredentialUnknownException(CharSequence charSequence) {
        super("android.credentials.GetCredentialException.TYPE_UNKNOWN", charSequence);
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }
}
