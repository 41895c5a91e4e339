package o;

/**
 * Exception typed as the no-credential get failure; only the message varies per instance.
 */
public final class solvingPass extends GetCredentialException {
    static {
        new Companion((byte) 0);
    }

    /**
     * No-argument form; the message is null.
     */
    public solvingPass() {
        this((byte) 0);
    }

    private solvingPass(byte b) {
        this(null);
    }

    public solvingPass(CharSequence charSequence) {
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
