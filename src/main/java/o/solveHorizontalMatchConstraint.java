package o;

/**
 * Exception typed as the provider-configuration failure of get-credential; only the message varies
 * per instance.
 */
public final class solveHorizontalMatchConstraint extends GetCredentialException {
    static {
        new Companion((byte) 0);
    }

    /**
     * No-argument form; the message stays null.
     */
    public solveHorizontalMatchConstraint() {
        this((byte) 0);
    }

    private solveHorizontalMatchConstraint(byte b) {
        this(null);
    }

    public solveHorizontalMatchConstraint(CharSequence charSequence) {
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
