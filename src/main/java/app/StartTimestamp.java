/*
 * Reads MonotonicClock once, when the class is initialized, and every get returns that same
 * reading.
 */
package app;

public final class StartTimestamp {
    private static final long value;

    static  {
        MonotonicClock.Companion config = MonotonicClock.DEFAULT;
        value = MonotonicClock.Companion.now();
    }

    public static final long get() {
        return value;
    }
}
