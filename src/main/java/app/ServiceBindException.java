/*
 * Unchecked exception that carries a fixed message about failing to bind to a service.
 */
package app;

public final class ServiceBindException extends RuntimeException {
    public ServiceBindException() {
        super("Failed to bind to the service.");
    }
}
