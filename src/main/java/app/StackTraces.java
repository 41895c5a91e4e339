/*
 * Hands out one shared zero-length stack trace array to callers.
 */
package app;

public final class StackTraces {
    private static final StackTraceElement[] EMPTY = new StackTraceElement[0];

    public static final StackTraceElement[] empty() {
        return EMPTY;
    }
}
