package app;

public final class StackTraces {
    /**
     * One shared zero-length array, so repeated calls allocate nothing.
     */
    private static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    public static final StackTraceElement[] getEmptyStackTrace() {
        return EMPTY_STACK_TRACE;
    }
}
