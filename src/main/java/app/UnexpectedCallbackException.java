/*
 * Unchecked exception that wraps a cause under a fixed message about non-Glide code.
 */
package app;

final class UnexpectedCallbackException extends RuntimeException {
    UnexpectedCallbackException(Throwable cause) {
        super("Unexpected exception thrown by non-Glide code", cause);
    }
}
