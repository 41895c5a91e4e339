/*
 * Reports a message to Firebase Crashlytics as a non-fatal exception after setting
 * wait_dialog_code to 0.
 */
package app;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class WaitDialogReporter {
    public static void report(String message) {
        // Any Throwable from Crashlytics is caught here, so report never throws to its caller.
        try {
            FirebaseCrashlytics.getInstance().setCustomKey("wait_dialog_code", 0);
            FirebaseCrashlytics.getInstance().recordException(new Exception(message));
        } catch (Throwable error) {
            error.getMessage();
        }
    }
}
