package app;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o.ThemedContentAction;

/**
 * Builds the light and dark palettes once, at class load, and hands one of them to the composed
 * content.
 */
public final class AppTheme {
    private static final ColorScheme LightColorScheme;
    private static final ColorScheme DarkColorScheme;
    static {
        long lightPrimary = AppColors.getPrimary();
        long lightOnPrimary = AppColors.getOnPrimary();
        long lightSecondary = AppColors.getSecondary();
        long lightOnSecondary = AppColors.getOnSecondary();
        long lightBackground = AppColors.getBackground();
        long lightOnBackground = AppColors.getOnBackground();
        long lightSurface = AppColors.getSurface();
        long lightOnSurface = AppColors.getOnSurface();
        long lightError = AppColors.getError();
        long lightOnError = AppColors.getOnError();
        // The light palette's outline reuses the primary color.
        long lightOutline = AppColors.getPrimary();
        LightColorScheme = AppThemeCalls.lightScheme(lightPrimary, lightOnPrimary, lightSecondary, lightOnSecondary, lightBackground, lightOnBackground, lightSurface, lightOnSurface, lightError, lightOnError, lightOutline);
        long darkPrimary = AppColors.getPrimary();
        long darkOnPrimary = AppColors.getOnPrimary();
        // The dark palette keeps the primary and secondary pairs, onError and the outline, and takes
        // the dark background, surface and error colours.
        long darkSecondary = AppColors.getSecondary();
        long darkOnSecondary = AppColors.getOnSecondary();
        long darkBackground = AppColors.getBackgroundDark();
        long darkOnBackground = AppColors.getOnBackgroundDark();
        long darkSurface = AppColors.getSurfaceDark();
        long darkOnSurface = AppColors.getOnSurfaceDark();
        long darkError = AppColors.getErrorDark();
        long darkOnError = AppColors.getOnError();
        long darkOutline = AppColors.getPrimary();
        DarkColorScheme = AppThemeCalls.darkScheme(darkPrimary, darkOnPrimary, darkSecondary, darkOnSecondary, darkBackground, darkOnBackground, darkSurface, darkOnSurface, darkError, darkOnError, darkOutline);
    }
    /**
     * Uses DarkColorScheme when darkTheme is true and LightColorScheme otherwise. When bit 0 of
     * defaults is set, darkTheme is replaced by the system setting.
     */
    public static final void ThemedContent(boolean darkTheme, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        int dirty;
        Composer group = composer.startRestartGroup(231504834);
        if ((changed & 6) == 0) {
            // If the caller has not reported darkTheme's state in bits 1-2, it is compared here.
            // The result is 4 when changed and 2 when the same, and a defaulted darkTheme always
            // counts as 2.
            dirty = changed | (((defaults & 1) == 0 && group.changed(darkTheme)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= group.changedInstance(content) ? 32 : 16;
        }
        // 19 covers bits 0, 1 and 4, so skipping is possible only at 18. For example, dirty 18
        // means both arguments are unchanged and bit 0 is clear, so hasChanges is false.
        boolean hasChanges = (dirty & 19) != 18;
        int forceFlag = dirty & 1;
        if (hasChanges || !group.getSkipping()) {
            group.startDefaults();
            if ((changed & 1) == 0 || group.getDefaultsInvalid()) {
                if ((defaults & 1) != 0) {
                    darkTheme = DarkThemeKt.isSystemInDarkTheme(group, 0);
                    // -15 is ~14, which clears bits 1-3. This drops darkTheme's change state once
                    // its value comes from the system theme.
                    dirty &= -15;
                }
            } else {
                group.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    dirty &= -15;
                }
            }
            group.endDefaults();
            // Shifting content's bits 4-6 left by 6 moves them into bits 10-12 of the flags passed
            // on.
            // Shapes and typography are left to MaterialTheme's defaults (6): the app's typography,
            // o/onAdapterChanged, is not in the build.
            MaterialThemeKt.MaterialTheme(darkTheme ? DarkColorScheme : LightColorScheme, null, null, content, group, ((dirty << 6) & 7168) | 384, 6);
        } else {
            group.skipToGroupEnd();
        }
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            // Captures darkTheme, possibly already resolved, together with the original changed
            // and defaults for the next run.
            scope.updateScope(new ThemedContentAction(darkTheme, content, changed, defaults));
        }
    }

    public static Unit ThemedContentDefault(boolean darkTheme, Function2<? super Composer, ? super Integer, Unit> content, int changed, int defaults, Composer composer) {
        int flags = changed | 1;
        // Spreads the per-parameter change bits before re-running the composable.
        int lowBits = 0x12492492 & flags;
        int highBits = 0x24924924 & flags;
        // Each 3-bit slot is remapped: 4 becomes 2, 2 stays 2, and 6 stays 6. For example, flags
        // 37 gives 1 | 18 = 19.
        ThemedContent(darkTheme, content, composer, flags & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits, defaults);
        return Unit.INSTANCE;
    }
}
