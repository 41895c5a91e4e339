/*
 * Credential error whose type is a fixed quota-exceeded string handed to CredentialError. Loading
 * the class builds one Marker.
 */
package common;

public final class QuotaExceededCredentialError extends CredentialError {
    static {
        new Marker((byte) 0);
    }

    public QuotaExceededCredentialError() {
        super("androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR");
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }
}
