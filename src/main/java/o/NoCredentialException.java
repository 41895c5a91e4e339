/*
 * Credential-retrieval error tagged with the no-credential type. The no-argument constructor
 * chains through the private byte overload to a null message. The static block creates one
 * Companion at class load.
 */
package o;

public final class NoCredentialException extends GetCredentialException {
    static {
        new Companion((byte) 0);
    }

    public NoCredentialException() {
        this((byte) 0);
    }

    private NoCredentialException(byte b) {
        this(null);
    }

    public NoCredentialException(CharSequence charSequence) {
        super("android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL", charSequence);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
