/*
 * Consumer built from a controller and a PendingIntent. accept casts its argument to the listener
 * type, so any other object throws ClassCastException, and then calls the controller's no-argument
 * asBinder.
 */
package o;

import android.app.PendingIntent;

public final class AccessibilityViewCommandMoveAtGranularityArguments implements Consumer {
    public AccessibilityViewCommandMoveAtGranularityArguments(WindowInsetsControllerCompatImpl26 controller, PendingIntent pendingIntent) {
        this.controller = controller;
        this.pendingIntent = pendingIntent;
    }

    public final WindowInsetsControllerCompatImpl26 controller;

    public final PendingIntent pendingIntent;

    @Override
    public final void accept(Object obj) {
        WindowInsetsControllerCompatImpl26 controller = this.controller;
        WindowInsetsControllerCompatImpl20.getDefaultImpl listener = (WindowInsetsControllerCompatImpl20.getDefaultImpl) obj;
        controller.asBinder();
    }

}
