/*
 * Unchecked exception type carrying no message or state of its own.
 */
package core;

public final class AbortException extends RuntimeException {
}
