package common;

public final class PublicKeyCreationDomException extends CredentialException {

    private final CredentialError reference;

    static {
        new Token((byte) 0);
    }

    public PublicKeyCreationDomException(CredentialError reference, CharSequence charSequence) {
        // Checked before super because the wrapped error's type is read to build this exception's
        // type.
        // Type is the fixed prefix, a slash, then the wrapped type.
        super("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/" + checkedType(reference), charSequence);
        this.reference = reference;
    }

    private static Object checkedType(CredentialError reference) {
        NullChecks.checkParameter(reference, "");
        return reference.type;
    }

    public static final class Token {
        private Token() {
        }

        public Token(byte b) {
            this();
        }
    }
}
