package o;

import android.os.Looper;

public final class MainThread {
    private static final long threadId;

    static {
        // If the main looper cannot be reached, -1 is stored instead of class initialization
        // failing.
        long tid;
        try {
            tid = Looper.getMainLooper().getThread().getId();
        } catch (Exception unused) {
            tid = -1;
        }
        threadId = tid;
    }

    /** Returns the main thread id of the app, or -1 if it cannot be determined */
    public static final long getMainThreadId() {
        return threadId;
    }
}
