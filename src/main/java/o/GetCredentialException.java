/*
 * Base class for credential-retrieval errors that keeps a type string and the original
 * CharSequence message, passing its string form, or null, to Exception.
 */
package o;

public abstract class GetCredentialException extends Exception {
    private final String type;
    private final CharSequence errorMessage;

    public GetCredentialException(String type, CharSequence errorMessage) {
        super(errorMessage != null ? errorMessage.toString() : null);
        this.type = type;
        this.errorMessage = errorMessage;
    }
}
