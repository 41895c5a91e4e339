/*
 * Stateless helper that stops Android force-darkening one view; View.setForceDarkAllowed exists
 * only from API level 29.
 */
package o;

import android.view.View;

final class ForceDarkHelper {
    public static final ForceDarkHelper INSTANCE = new ForceDarkHelper();

    private ForceDarkHelper() {
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }
}
