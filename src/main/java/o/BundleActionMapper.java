/*
 * Converts a getBundleForAction into a Bundle that holds its three int parts under KEY_MAJOR,
 * KEY_MINOR and KEY_PATCH.
 */
package o;

import android.os.Bundle;

public final class BundleActionMapper implements getFirstInstalledVersion {
    @Override
    public final Object apply(Object obj) {
        getBundleForAction action = (getBundleForAction) obj;
        Bundle bundle = new Bundle();
        int i = action.onTransact;
        // Zero parts are left out. A Bundle.getInt lookup without a default still yields 0 for
        // them, so values 2, 0 and 5 store only the major and patch keys.
        if (i != 0) {
            bundle.putInt(getBundleForAction.KEY_MAJOR, i);
        }
        int i2 = action.asInterface;
        if (i2 != 0) {
            bundle.putInt(getBundleForAction.KEY_MINOR, i2);
        }
        int i3 = action.AudioAttributesCompatParcelizer;
        if (i3 != 0) {
            bundle.putInt(getBundleForAction.KEY_PATCH, i3);
        }
        return bundle;
    }
}
