/*
 * Binder death recipient that, when the remote binder dies, passes the session's getDefaultImpl_3
 * and a runnable wrapping the session's addOnTrimMemoryListener to removeTrailingSlash.onTransact.
 */
package o;

import android.os.IBinder;

public final class AccessibilityViewCommandSetProgressArguments implements IBinder.DeathRecipient {
    public AccessibilityViewCommandSetProgressArguments(WindowInsetsControllerCompatImpl26 owner) {
        this.owner = owner;
    }

    public final WindowInsetsControllerCompatImpl26 owner;

    @Override
    public final void binderDied() {
        WindowInsetsControllerCompatImpl26 owner = this.owner;
        WindowInsetsControllerCompatImpl20 session = owner.asBinder();
        // A bound method reference evaluates owner.asBinder() now, not when the runnable runs, and
        // throws NullPointerException here if that returns null.
        Runnable runnable = owner.asBinder()::addOnTrimMemoryListener;
        removeTrailingSlash.onTransact(session.getDefaultImpl_3, runnable);
    }

}
