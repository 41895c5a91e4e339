/*
 * Consumer that forwards a command to a listener and reports the outcome back. accept casts its
 * argument to the listener type and passes the stored command to the listener's asBinder. It
 * throws NullPointerException on a null result. Otherwise it registers a callback on
 * get_loading.INSTANCE that gives the result and requestId to the controller's two-argument
 * asBinder.
 */
package o;

import android.os.Bundle;

public final class AccessibilityViewCommandSetSelectionArguments implements Consumer {
    public AccessibilityViewCommandSetSelectionArguments(WindowInsetsControllerCompatImpl26 controller, getMinimumMaxLifecycleState command, Bundle extras, int requestId) {
        this.controller = controller;
        this.command = command;
        this.extras = extras;
        this.requestId = requestId;
    }

    public final WindowInsetsControllerCompatImpl26 controller;

    public final getMinimumMaxLifecycleState command;

    public final Bundle extras;

    public final int requestId;

    @Override
    public final void accept(Object obj) {
        WindowInsetsControllerCompatImpl26 controller = this.controller;
        getMinimumMaxLifecycleState command = this.command;
        int requestId = this.requestId;
        WindowInsetsControllerCompatImpl20.getDefaultImpl listener = (WindowInsetsControllerCompatImpl20.getDefaultImpl) obj;
        controller.asBinder();
        getExternalId customCommandResult = listener.asBinder(command);
        if (customCommandResult == null) {
            throw new NullPointerException("ControllerCallback#onCustomCommand() must not return null");
        }
        // Nothing reaches the controller when the listener returned null, because the exception
        // leaves accept before this registration.
        customCommandResult.addListener(() -> controller.asBinder(customCommandResult, requestId), get_loading.INSTANCE);
    }

}
