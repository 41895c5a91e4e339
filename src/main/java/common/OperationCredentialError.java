/*
 * Credential error whose type is a fixed operation-error string handed to CredentialError. Loading
 * the class builds one Token.
 */
package common;

public final class OperationCredentialError extends CredentialError {

    static {
        new Token((byte) 0);
    }

    public OperationCredentialError() {
        super("androidx.credentials.TYPE_OPERATION_ERROR");
    }

    public static final class Token {
        private Token() {
        }

        public Token(byte b) {
            this();
        }
    }
}
