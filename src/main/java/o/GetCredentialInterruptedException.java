/*
 * Credential-retrieval error tagged with the interrupted type. The no-argument constructor goes
 * through the private byte overload, which passes a null message. The static block creates one
 * Companion when the class loads.
 */
package o;

public final class GetCredentialInterruptedException extends GetCredentialException {
    static {
        new Companion((byte) 0);
    }

    public GetCredentialInterruptedException() {
        this((byte) 0);
    }

    private GetCredentialInterruptedException(byte b) {
        this(null);
    }

    public GetCredentialInterruptedException(CharSequence charSequence) {
        super("android.credentials.GetCredentialException.TYPE_INTERRUPTED", charSequence);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
