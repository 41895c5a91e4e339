/*
 * Routes log calls at four levels through one replaceable Logger delegate. Every call is made
 * while holding a single shared lock, so calls from several threads reach the delegate one at a
 * time. The built-in DEFAULT logger writes to the Android log under the fixed tag "AppLog", after
 * appendStackTrace has attached a formatted trace of the throwable. DEFAULT calls back into
 * stackTraceOf, which takes the same lock again while the facade still holds it; this nested
 * locking works because Java monitors are reentrant.
 */
package o;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

public final class AppLog {
    private static final Object lock = new Object();
    /**
     * Starts as DEFAULT, and each facade method reads it only while holding lock.
     */
    private static Logger delegate = Logger.DEFAULT;

    /**
     * Each level has a pair of overloads, and the shorter one passes a null throwable, so its
     * message reaches the log without a trace.
     */
    public static void debug(String tag, String message) {
        Object monitor = lock;
        synchronized (monitor) {
            delegate.debug(message, (Throwable) null);
        }

    }

    public static void debug(String tag, String message, Throwable throwable) {
        Object monitor = lock;
        synchronized (monitor) {
            delegate.debug(message, throwable);
        }

    }

    public static void error(String tag, String message) {
        Object monitor = lock;
        synchronized (monitor) {
            delegate.error(message, (Throwable) null);
        }

    }

    public static void error(String tag, String message, Throwable throwable) {
        Object monitor = lock;
        synchronized (monitor) {
            delegate.error(message, throwable);
        }

    }

    public static void warning(String tag, String message) {
        Object monitor = lock;
        synchronized (monitor) {
            delegate.warning(message, (Throwable) null);
        }

    }

    public static void warning(String tag, String message, Throwable throwable) {
        Object monitor = lock;
        synchronized (monitor) {
            delegate.warning(message, throwable);
        }

    }

    public static void info(String tag, String message) {
        Object monitor = lock;
        synchronized (monitor) {
            delegate.info(message, (Throwable) null);
        }

    }

    public static void info(String tag, String message, Throwable throwable) {
        Object monitor = lock;
        synchronized (monitor) {
            delegate.info(message, throwable);
        }

    }

    /**
     * Returns null when there is no throwable. Otherwise it walks the cause chain starting from
     * the throwable itself and stops at the first UnknownHostException. If the chain ends without
     * one, it returns the whole trace with outer whitespace trimmed and each tab widened to four
     * spaces.
     */
    private static String stackTraceOf(Throwable throwable) {
        if (throwable == null) {
            return null;
        } else {
            Object monitor = lock;
            synchronized (monitor) {
                Throwable cause = throwable;

                // A missing network is reported briefly instead of with the full trace.
                do {
                    if (cause == null) {
                        return Log.getStackTraceString(throwable).trim().replace("\t", "    ");
                    }

                    if (cause instanceof UnknownHostException) {
                        return "UnknownHostException (no network)";
                    }

                    cause = cause.getCause();
                } while (true);
            }
        }
    }

    /**
     * A null throwable or an empty trace returns the message unchanged. Example: message "failed"
     * with trace "E: x\n    at A" becomes "failed\n  E: x\n      at A\n", so every trace line is
     * indented two spaces under the message.
     */
    public static String appendStackTrace(String message, Throwable throwable) {
        String trace = stackTraceOf(throwable);
        if (!TextUtils.isEmpty(trace)) {
            StringBuilder builder = new StringBuilder();
            builder.append(message);
            builder.append("\n  ");
            builder.append(trace.replace("\n", "\n  "));
            builder.append('\n');
            message = builder.toString();
        }

        return message;
    }

    public interface Logger {
        /**
         * Maps each level to the matching android.util.Log call (d, e, w, i) under one fixed tag,
         * with the trace already appended to the message.
         */
        AppLog.Logger DEFAULT = new AppLog.Logger() {
            @Override
            public final void debug(String message, Throwable throwable) {
                Log.d("AppLog", AppLog.appendStackTrace(message, throwable));
            }

            @Override
            public final void error(String message, Throwable throwable) {
                Log.e("AppLog", AppLog.appendStackTrace(message, throwable));
            }

            @Override
            public final void warning(String message, Throwable throwable) {
                Log.w("AppLog", AppLog.appendStackTrace(message, throwable));
            }

            @Override
            public final void info(String message, Throwable throwable) {
                Log.i("AppLog", AppLog.appendStackTrace(message, throwable));
            }
        };

        void debug(String message, Throwable throwable);

        void error(String message, Throwable throwable);

        void info(String message, Throwable throwable);

        void warning(String message, Throwable throwable);
    }
}
