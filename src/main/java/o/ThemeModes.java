/*
 * Maps the system night-mode configuration to an AppThemeType, and applies an AppThemeType as
 * AppCompat's default night mode.
 */
package o;

import com.valnotra.common.model.theme.AppThemeType;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

public final class ThemeModes {
    public static final AppThemeType fromContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        // Only the night bits are compared: undefined gives DEVICE, not-night gives LIGHT, and any
        // other value, including UI_MODE_NIGHT_YES, gives DARK.
        switch(context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                return AppThemeType.DEVICE;
            default:
                return AppThemeType.DARK;
            case Configuration.UI_MODE_NIGHT_NO:
                return AppThemeType.LIGHT;
        }
    }

    public static final void apply(AppThemeType themeMode) {
        Intrinsics.checkNotNullParameter(themeMode, "");
        switch(themeMode) {
            case LIGHT:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                return;
            case DARK:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                return;
            // Every type other than LIGHT and DARK, DEVICE among them, follows the system setting.
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }
}
