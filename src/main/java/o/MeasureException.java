/*
 * Unchecked exception carrying a message and an underlying cause.
 */
package o;

public final class MeasureException extends RuntimeException {
    public MeasureException(String message, Throwable cause) {
        super(message, cause);
    }
}
