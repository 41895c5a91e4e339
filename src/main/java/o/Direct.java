/*
 * Error type fixed to the platform get-credential user-canceled type string, which it passes with
 * an optional message to TypedErrorBase. The no-argument form passes a null message through the
 * private byte constructor.
 */
package o;

public final class Direct extends TypedErrorBase {
    static {
        new ConstructorMarker((byte) 0);
    }

    private Direct(byte b) {
        this(null);
    }

    public Direct(CharSequence errorMessage) {
        super("android.credentials.GetCredentialException.TYPE_USER_CANCELED", errorMessage);
    }

    public Direct() {
        this((byte) 0);
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {}

        public ConstructorMarker(byte b) {
            this();
        }
    }
}
