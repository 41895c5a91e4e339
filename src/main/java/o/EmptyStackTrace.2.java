package o;

public final class EmptyStackTrace {
    /**
     * One shared zero-length array has no elements to change, so every caller can get it.
     */
    private static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    public static final StackTraceElement[] getEmptyStackTrace() {
        return EMPTY_STACK_TRACE;
    }
}
