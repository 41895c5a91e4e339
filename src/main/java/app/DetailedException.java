/*
 * A checked exception that holds an ErrorDetail in a private field.
 */
package app;

public final class DetailedException extends Exception {
    private final ErrorDetail cause;

    public DetailedException(ErrorDetail cause) {
        this.cause = cause;
    }
}
