/*
 * Toggles Z-ordering on a Canvas: true calls enableZ, false calls disableZ, and the one shared
 * instance holds no state.
 */
package o;

import android.graphics.Canvas;

final class CanvasZHelper {
    public static final CanvasZHelper INSTANCE;

    private CanvasZHelper() {
    }

    public static final void setZEnabled(final Canvas canvas, final boolean enabled) {
        if (enabled) {
            canvas.enableZ();
        }
        else {
            canvas.disableZ();
        }
    }

    static {
        INSTANCE = new CanvasZHelper();
    }
}
