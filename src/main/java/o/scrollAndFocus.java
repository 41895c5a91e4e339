/*
 * Runnable that finishes handling one stored KeyEvent for a controller on the owner's outer
 * object, then clears the owner's pending field.
 */
package o;

import android.view.KeyEvent;

public final class scrollAndFocus implements Runnable {
    public final ListViewCompat.KeyEventHandler owner;
    public final getImageTintMode.AudioAttributesCompatParcelizer holder;
    public final KeyEvent event;

    public scrollAndFocus(ListViewCompat.KeyEventHandler owner, getImageTintMode.AudioAttributesCompatParcelizer holder, KeyEvent event) {
        this.owner = owner;
        this.holder = holder;
        this.event = event;
    }

    @Override
    public final void run() {
        ListViewCompat.KeyEventHandler handler = this.owner;
        getImageTintMode.AudioAttributesCompatParcelizer controller = this.holder;
        KeyEvent keyEvent = this.event;
        // If outer.getDefaultImpl accepts the controller, the event goes to access$4000. Otherwise
        // the viewport is called with 1, a new setWindowLayoutType and the controller's write
        // info.
        if (handler.outer.getDefaultImpl(controller)) {
            ListViewCompat.access$4000(handler.outer, keyEvent);
        } else {
            isFillViewport viewport = handler.outer.MediaSessionCompatResultReceiverWrapper;
            getFocusedView.Info info = controller.write;
            viewport.asInterface(1, new setWindowLayoutType(viewport), info, true);
        }
        // pending is cleared on both branches, but not if either call throws.
        handler.pending = null;
    }
}
