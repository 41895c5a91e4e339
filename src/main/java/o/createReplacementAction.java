/*
 * Consumer built from a controller, a Bundle and two flags. On accept it calls into the controller
 * and, when readSecond is set, calls the callback it was given.
 */
package o;

import android.os.Bundle;

public final class createReplacementAction implements Consumer {
    public final WindowInsetsControllerCompatImpl26 controller;
    public final boolean readSecond;
    public final Bundle bundle;
    public final boolean readFirst;

    public createReplacementAction(WindowInsetsControllerCompatImpl26 controller, Bundle bundle, boolean readFirst, boolean readSecond) {
        this.controller = controller;
        this.bundle = bundle;
        this.readFirst = readFirst;
        this.readSecond = readSecond;
    }

    @Override // o.Consumer
    public final void accept(Object obj) {
        WindowInsetsControllerCompatImpl26 controller = this.controller;
        boolean readFirst = this.readFirst;
        boolean readSecond = this.readSecond;
        WindowInsetsControllerCompatImpl20.getDefaultImpl callback = (WindowInsetsControllerCompatImpl20.getDefaultImpl) obj;
        // controller.asBinder() runs once unconditionally and once more before each flagged field
        // read. With readFirst true and readSecond false it runs twice and the callback is not
        // called.
        controller.asBinder();
        if (readFirst) {
            controller.asBinder();
            intListSize<getVisibleInsets> firstList = controller.MediaSessionCompatToken;
        }
        if (readSecond) {
            controller.asBinder();
            intListSize<getVisibleInsets> secondList = controller.MediaSessionCompatQueueItem;
            callback.getDefaultImpl();
        }
    }
}
