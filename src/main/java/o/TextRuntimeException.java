/*
 * Unchecked exception that carries a message and an underlying cause.
 */
package o;

public final class TextRuntimeException extends RuntimeException {
    public TextRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
