/*
 * Maps a KeyEvent's action to an isLandscapeMode value: ACTION_DOWN (0) gives onTransact(),
 * ACTION_UP (1) gives asBinder(), and any other action gives e1().
 */
package o;

import android.view.KeyEvent;

public final class isSubmitAreaEnabled {
    public static final int mapKeyEvent(KeyEvent keyEvent) {
        int action = keyEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                isLandscapeMode.Companion companion = isLandscapeMode.onTransact;
                return isLandscapeMode.e1();
            }
            isLandscapeMode.Companion companion2 = isLandscapeMode.onTransact;
            return isLandscapeMode.asBinder();
        }
        isLandscapeMode.Companion companion3 = isLandscapeMode.onTransact;
        return isLandscapeMode.onTransact();
    }
}
