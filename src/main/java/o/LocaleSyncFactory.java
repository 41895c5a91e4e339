/*
 * Builds the accent-colored styling for sync controls from the current theme: a 1dp border and a
 * button color set.
 */
package o;

public final class LocaleSyncFactory
{
    public static final int $stable = 0;
    public static final LocaleSyncFactory INSTANCE;

    static {
        INSTANCE = new LocaleSyncFactory();
    }

    private LocaleSyncFactory() {
    }

    /**
     * Reads the theme from the composer, so it must be called during composition with the current
     * UiComposer.
     */
    public static BorderSpec buildSync(final UiComposer composer) {
        final float width = Sizes.dp(1.0f);
        final ThemeColors theme = ThemeColors.INSTANCE;
        final int themeStability = ThemeColors.STABILITY;
        // The border is 1dp converted by Sizes.dp, drawn in the theme's accent color.
        return BorderSpecs.create(width, ThemeColors.current(composer).getAccentColor());
    }

    public static ButtonColorSet buildSyncAll(final UiComposer composer) {
        final ButtonStyles styles = ButtonStyles.INSTANCE;
        final ThemeColors theme = ThemeColors.INSTANCE;
        final int themeStability = ThemeColors.STABILITY;
        final long accentColor = ThemeColors.current(composer).getAccentColor();
        final int stylesStability = ButtonStyles.STABILITY;
        final ColorValue.Defaults defaults = ColorValue.DEFAULTS;
        final long firstColor = ColorValue.Defaults.unspecified();
        final ColorValue.Defaults defaults2 = ColorValue.DEFAULTS;
        final long secondColor = ColorValue.Defaults.unspecified();
        final ColorValue.Defaults defaults3 = ColorValue.DEFAULTS;
        final long thirdColor = ColorValue.Defaults.unspecified();
        final ThemeColors theme2 = ThemeColors.INSTANCE;
        // Only the second color argument is the accent color; the first, third and fourth are
        // ColorValue's unspecified value, so the button style supplies those from its own
        // defaults.
        return ButtonStyles.from(ThemeColors.current(composer)).colors(firstColor, accentColor, secondColor, thirdColor);
    }
}
