/*
 * Holds a fixed alpha of 0.38 in a static field assigned once during class initialization and
 * returned by a static getter; the singleton INSTANCE has no fields of its own.
 */
package app;

public final class DisabledOpacity {
    public static final DisabledOpacity INSTANCE = new DisabledOpacity();
    private static final float disabledAlpha;

    static {
        ColorSchemeKey onSurface = ColorSchemeKey.OnSurface;
        disabledAlpha = 0.38f;
        ColorSchemeKey onSurfaceVariantA = ColorSchemeKey.OnSurfaceVariant;
        ColorSchemeKey onSurfaceVariantB = ColorSchemeKey.OnSurfaceVariant;
        ColorSchemeKey onSurfaceVariantC = ColorSchemeKey.OnSurfaceVariant;
        ColorSchemeKey onSurfaceVariantD = ColorSchemeKey.OnSurfaceVariant;
        ColorSchemeKey primaryA = ColorSchemeKey.Primary;
        ColorSchemeKey primaryB = ColorSchemeKey.Primary;
        ColorSchemeKey primaryC = ColorSchemeKey.Primary;
        ColorSchemeKey primaryD = ColorSchemeKey.Primary;
        ColorSchemeKey onSurfaceVariantE = ColorSchemeKey.OnSurfaceVariant;
        ColorSchemeKey onSurfaceVariantF = ColorSchemeKey.OnSurfaceVariant;
        ColorSchemeKey onSurfaceVariantG = ColorSchemeKey.OnSurfaceVariant;
        ColorSchemeKey onSurfaceVariantH = ColorSchemeKey.OnSurfaceVariant;
    }

    /**
     * Private so INSTANCE stays the only object of this class.
     */
    private DisabledOpacity() {
    }

    /**
     * Returns the same value on every call, because nothing reassigns the field after the static
     * block.
     */
    public static float getDisabledAlpha() {
        return disabledAlpha;
    }
}
