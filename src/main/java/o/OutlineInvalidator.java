/*
 * Singleton helper that asks a view to rebuild its outline; invalidate returns true after every
 * request.
 */
package o;

import android.view.View;

final class OutlineInvalidator {
    public static final OutlineInvalidator INSTANCE = new OutlineInvalidator();

    private OutlineInvalidator() {
    }

    public static boolean invalidate(View view) {
        view.invalidateOutline();
        return true;
    }
}
