package app;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Sends a message to the crash reports' log. */
final class ErrorReporter {
    private ErrorReporter() {
    }

    static void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }
}
