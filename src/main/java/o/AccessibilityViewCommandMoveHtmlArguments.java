/*
 * Handler.Callback that calls the callback's e1 only for messages whose what is 1. It returns true
 * for every message, so the Handler's own handleMessage is never invoked.
 */
package o;

import android.os.Handler;
import android.os.Message;

public final class AccessibilityViewCommandMoveHtmlArguments implements Handler.Callback {
    public AccessibilityViewCommandMoveHtmlArguments(WindowInsetsControllerCompatImpl26.e1 callback) {
        this.callback = callback;
    }

    public final WindowInsetsControllerCompatImpl26.e1 callback;

    @Override
    public final boolean handleMessage(Message message) {
        WindowInsetsControllerCompatImpl26.e1 callback = this.callback;
        if (message.what == 1) {
            callback.e1();
        }
        return true;
    }

}
