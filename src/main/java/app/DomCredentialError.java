/*
 * Represents a credential error that carries a non-null, non-empty type string. Its nested factory
 * turns a type and message into either a DOM-specific error or a generic custom error, depending
 * on the type's prefix.
 */
package app;

public class DomCredentialError extends CredentialError {
    public static final CredentialTypeFactory FACTORY = new CredentialTypeFactory((byte) 0);
    private final String type;

    public static final class CredentialTypeFactory {
        private CredentialTypeFactory() {
        }

        // Builds the DOM error for the given type, or a generic error when the type is not a DOM error type.
        public static CredentialError createFrom(String type, String message) {
            NullChecks.checkNotNull((Object) type, "");
            try {
                // Control is routed by exception: a non-matching type throws here, and the catch
                // below turns it into a generic error.
                if (!StringMatching.hasPrefix(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION", false)) {
                    throw new TypeMismatchException();
                }
                DomCredentialErrors.Factory factory = DomCredentialErrors.FACTORY;
                return DomCredentialErrors.Factory.create(type, message);
            } catch (TypeMismatchException unused) {
                return new CustomCredentialError(type, (CharSequence) message);
            }
        }

        public CredentialTypeFactory(byte b) {
            this();
        }
    }

    public DomCredentialError(String type, CharSequence message) {
        // Because requireType runs inside the super call, a null type is rejected before the
        // parent constructor receives it.
        super(requireType(type), message);
        this.type = type;
        // An empty string passes the null check but is rejected here, which can only happen after
        // super has already run.
        if (((CharSequence) type).length() <= 0) {
            throw new IllegalArgumentException("type must not be empty".toString());
        }
    }

    private static String requireType(String type) {
        NullChecks.checkNotNull((Object) type, "");
        return type;
    }
}
