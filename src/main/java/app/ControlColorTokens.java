/*
 * Holds fixed opacity values and color tokens for a control and returns them through static
 * getters. The private constructor leaves INSTANCE as the only object, though no getter needs it.
 */
package app;

public final class ControlColorTokens {
    public static final ControlColorTokens INSTANCE = new ControlColorTokens();
    private static final float hoverOpacity = 0.1f;
    private static final float disabledOpacity = 0.38f;
    private static final ColorToken outlineColor = ColorToken.OutlineVariant;
    private static final ColorToken contentColor = ColorToken.OnSurfaceVariant;
    /**
     * This is the same token as contentColor, so both getters return the same value.
     */
    private static final ColorToken secondaryContentColor = ColorToken.OnSurfaceVariant;

    private ControlColorTokens() {
    }

    public static float getHoverOpacity() {
        return hoverOpacity;
    }

    public static ColorToken getContentColor() {
        return contentColor;
    }

    public static float getDisabledOpacity() {
        return disabledOpacity;
    }

    public static ColorToken getSecondaryContentColor() {
        return secondaryContentColor;
    }

    public static ColorToken getOutlineColor() {
        return outlineColor;
    }
}
