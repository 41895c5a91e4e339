/*
 * Keeps one shared empty stack-trace array and returns that same instance on every call instead of
 * allocating a new one.
 */
package o;

public final class setSearchableInfo {
    private static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    public static final StackTraceElement[] onTransact() {
        return EMPTY_STACK_TRACE;
    }
}
