/*
 * Turns layout suppression on or off for a ViewGroup. On API 29 and later it calls
 * ViewGroup.suppressLayout directly, and on older releases it only tries the call.
 */
package o;

import android.os.Build;
import android.view.ViewGroup;

final class SuppressLayoutHelper {
    /**
     * Shared by all callers. Once it is cleared after a NoSuchMethodError, every later call below
     * API 29 does nothing.
     */
    static boolean suppressLayoutAvailable = true;

    // Below API 29 the call is tried once and disabled if the method is missing.
    static void suppressLayout(ViewGroup group, boolean z) {
        if (Build.VERSION.SDK_INT >= 29) {
            SuppressLayoutImpl.suppressLayout(group, z);
            return;
        }
        if (suppressLayoutAvailable) {
            try {
                SuppressLayoutImpl.suppressLayout(group, z);
                return;
            } catch (NoSuchMethodError e) {
                suppressLayoutAvailable = false;
                return;
            }
        }
    }

    static class SuppressLayoutImpl {
        static void suppressLayout(ViewGroup viewGroup, boolean z) {
            viewGroup.suppressLayout(z);
        }
    }
}
