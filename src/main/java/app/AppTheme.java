package app;

import kotlin.Unit;

/**
 * Builds the light and dark palettes once, at class load, and hands one of them to the composed
 * content.
 */
public final class AppTheme {
    private static final ColorPalette LightColorScheme;
    private static final ColorPalette DarkColorScheme;
    static {
        long lightPrimary = ThemeColors.primary();
        long lightOnPrimary = ThemeColors.onPrimary();
        long lightSecondary = ThemeColors.secondary();
        long lightOnSecondary = ThemeColors.onSecondary();
        long lightBackground = ThemeColors.background();
        long lightOnBackground = ThemeColors.onBackground();
        long lightSurface = ThemeColors.surface();
        long lightOnSurface = ThemeColors.onSurface();
        long lightError = ThemeColors.error();
        long lightOnError = ThemeColors.onError();
        // The light palette's outline reuses the primary color.
        long lightOutline = ThemeColors.primary();
        LightColorScheme = ColorPalettes.lightPalette(lightPrimary, lightOnPrimary, 0L, 0L, 0L, lightSecondary, lightOnSecondary, 0L, 0L, 0L, 0L, 0L, 0L, lightBackground, lightOnBackground, lightSurface, lightOnSurface, 0L, 0L, 0L, 0L, 0L, lightError, lightOnError, 0L, 0L, lightOutline, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -79814756, 65535, null);
        long darkPrimary = ThemeColors.primary();
        long darkOnPrimary = ThemeColors.onPrimary();
        // In the dark palette, the primary containers take the secondary pair, and tertiary and
        // onTertiary take onError and primary.
        long darkPrimaryContainer = ThemeColors.secondary();
        long darkOnPrimaryContainer = ThemeColors.onSecondary();
        long darkInversePrimary = ThemeColors.darkInversePrimary();
        long darkSecondary = ThemeColors.darkSecondary();
        long darkOnSecondary = ThemeColors.darkOnSecondary();
        long darkSecondaryContainer = ThemeColors.darkSecondaryContainer();
        long darkOnSecondaryContainer = ThemeColors.darkOnSecondaryContainer();
        long darkTertiary = ThemeColors.onError();
        long darkOnTertiary = ThemeColors.primary();
        DarkColorScheme = ColorPalettes.darkPalette(darkPrimary, darkOnPrimary, darkPrimaryContainer, darkOnPrimaryContainer, darkInversePrimary, darkSecondary, darkOnSecondary, darkSecondaryContainer, darkOnSecondaryContainer, darkTertiary, darkOnTertiary, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -79814756, 65535, null);
    }
    /**
     * Uses DarkColorScheme when darkTheme is true and LightColorScheme otherwise. When bit 0 of
     * defaults is set, darkTheme is replaced by the system setting.
     */
    public static final void ThemedContent(boolean darkTheme, BinaryFunction<? super UiComposer, ? super Integer, Unit> content, UiComposer composer, int changed, int defaults) {
        int dirty;
        UiComposer group = composer.startGroup(231504834);
        if ((changed & 6) == 0) {
            // If the caller has not reported darkTheme's state in bits 1-2, it is compared here.
            // The result is 4 when changed and 2 when the same, and a defaulted darkTheme always
            // counts as 2.
            dirty = changed | (((defaults & 1) == 0 && group.hasChanged(darkTheme)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= group.hasChangedInstance(content) ? 32 : 16;
        }
        // 19 covers bits 0, 1 and 4, so skipping is possible only at 18. For example, dirty 18
        // means both arguments are unchanged and bit 0 is clear, so hasChanges is false.
        boolean hasChanges = (dirty & 19) != 18;
        int forceFlag = dirty & 1;
        if (group.shouldRun(hasChanges, forceFlag)) {
            group.beginDefaults();
            if ((changed & 1) == 0 || group.isSkippingDefaults()) {
                if ((defaults & 1) != 0) {
                    darkTheme = SystemTheme.isDarkTheme(group);
                    // -15 is ~14, which clears bits 1-3. This drops darkTheme's change state once
                    // its value comes from the system theme.
                    dirty &= -15;
                }
            } else {
                group.skipGroup();
                if ((defaults & 1) != 0) {
                    dirty &= -15;
                }
            }
            group.finishDefaults();
            // Shifting content's bits 4-6 left by 6 moves them into bits 10-12 of the flags passed
            // on.
            ThemeProvider.provide(darkTheme ? DarkColorScheme : LightColorScheme, null, AppTypography.typography(), content, group, ((dirty << 6) & 7168) | 384, 2);
        } else {
            group.skipGroup();
        }
        RestartScope scope = group.finishGroup();
        if (scope != null) {
            // Captures darkTheme, possibly already resolved, together with the original changed
            // and defaults for the next run.
            scope.update(new ThemedContentRestart(darkTheme, content, changed, defaults));
        }
    }

    public static Unit ThemedContentDefault(boolean darkTheme, BinaryFunction<? super UiComposer, ? super Integer, Unit> content, int changed, int defaults, UiComposer composer) {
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
