/*
 * Credential error whose type is a fixed not-readable string handed to CredentialError. Loading
 * the class builds one Marker.
 */
package common;

public final class NotReadableCredentialError extends CredentialError {
    static {
        new Marker((byte) 0);
    }

    public NotReadableCredentialError() {
        super("androidx.credentials.TYPE_NOT_READABLE_ERROR");
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }
}
