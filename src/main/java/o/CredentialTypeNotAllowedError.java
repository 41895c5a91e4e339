/*
 * A credential error whose type string is fixed to the TYPE_NOT_ALLOWED_ERROR constant, passed up
 * to CredentialError.
 */
package o;

public final class CredentialTypeNotAllowedError extends CredentialError {
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
    static {
        new Companion((byte) 0);
    }

    public CredentialTypeNotAllowedError() {
        super("androidx.credentials.TYPE_NOT_ALLOWED_ERROR");
    }
}
