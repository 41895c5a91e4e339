/*
 * Declares one callback taking a throwable and an associated object and returning a boolean.
 */
package app;

public interface ErrorHandler {
    boolean handle(Throwable th, Object obj);
}
