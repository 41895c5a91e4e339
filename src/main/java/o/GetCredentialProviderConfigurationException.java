/*
 * Credential-retrieval error tagged with the provider-configuration type. The no-argument
 * constructor chains through the private byte overload, which passes a null message. The static
 * block creates one Companion when the class loads.
 */
package o;

public final class GetCredentialProviderConfigurationException extends GetCredentialException {
    static {
        new Companion((byte) 0);
    }

    public GetCredentialProviderConfigurationException() {
        this((byte) 0);
    }

    private GetCredentialProviderConfigurationException(byte b) {
        this(null);
    }

    public GetCredentialProviderConfigurationException(CharSequence charSequence) {
        super("androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION", charSequence);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
