/*
 * Enables or disables one of the app's own components through PackageManager, writing a new
 * setting only when the current state differs from the requested one.
 */
package o;

import android.content.ComponentName;
import android.content.Context;

public final class PackageManagerHelper {
    static {
        accessgetVIEWMODEL_SIGNATUREp.getDefaultImpl("PackageManagerHelper");
    }

    public static void setComponentEnabled(Context context, Class<?> componentClass, boolean enable) {
        try {
            int currentEnabledState = context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, componentClass.getName()));
            // Only the explicit enabled state (1) counts as enabled; the default state (0) and
            // disabled (2) count as not enabled, so enabling a component still in its default
            // state writes a new setting.
            if (enable == (currentEnabledState != 0 && currentEnabledState == 1)) {
                accessgetVIEWMODEL_SIGNATUREp.getDefaultImpl();
            } else {
                int newEnabledState = enable ? 1 : 2;
                // Flag 1 is DONT_KILL_APP, so the change does not stop the app's process.
                context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, componentClass.getName()), newEnabledState, 1);
                accessgetVIEWMODEL_SIGNATUREp.getDefaultImpl();
            }
        } catch (Exception e) {
            accessgetVIEWMODEL_SIGNATUREp.getDefaultImpl();
        }
    }
}
