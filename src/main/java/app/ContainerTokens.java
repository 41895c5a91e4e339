/*
 * Holds fixed component design values as static fields, filled in by a static initializer and read
 * through static getters. Sizes come from Dimens.dp applied to a plain number. Colors and shapes
 * refer to ColorToken and ShapeToken constants. The alphas are raw fractions. The class has no
 * mutable state, and its private constructor leaves INSTANCE as the only instance.
 */
package app;

public final class ContainerTokens {
    public static final ContainerTokens INSTANCE = new ContainerTokens();
    /**
     * Every field here is static final, so the static initializer must assign each one exactly
     * once; once the class is loaded, the getters return constants.
     */
    private static final float iconPadding;
    private static final ColorToken primaryColor;
    private static final ColorToken onSurfaceColor;
    /**
     * Both disabled alphas are 0.38 and the hover alpha is 0.12; these are used directly as
     * fractions and are not passed through Dimens.dp.
     */
    private static final float disabledContentAlpha;
    private static final ColorToken iconColor;
    private static final float disabledIconAlpha;
    private static final ColorToken labelColor;
    private static final float hoverAlpha;
    private static final ColorToken activeColor;
    private static final float containerSize;
    private static final ShapeToken containerShape;
    private static final float containerPadding;
    private static final ColorToken secondaryContainerColor;
    private static final float trailingIconSize;
    private static final float badgeSize;

    private ContainerTokens() {
    }

    public static float getIconPadding() {
        return iconPadding;
    }

    /**
     * primaryColor and activeColor are assigned separately, but both hold ColorToken.Primary, so
     * changing one in the initializer leaves the other unchanged.
     */
    public static ColorToken getPrimaryColor() {
        return primaryColor;
    }

    /**
     * onSurfaceColor, iconColor and labelColor each hold ColorToken.OnSurface as independent
     * fields; retheming one does not affect the others.
     */
    public static ColorToken getOnSurfaceColor() {
        return onSurfaceColor;
    }

    public static float getDisabledContentAlpha() {
        return disabledContentAlpha;
    }

    public static ColorToken getIconColor() {
        return iconColor;
    }

    public static float getDisabledIconAlpha() {
        return disabledIconAlpha;
    }

    public static ColorToken getLabelColor() {
        return labelColor;
    }

    public static float getHoverAlpha() {
        return hoverAlpha;
    }

    public static ColorToken getActiveColor() {
        return activeColor;
    }

    public static float getContainerSize() {
        // containerSize is Dimens.dp(44.0f), which is larger than containerPadding (4) and
        // trailingIconSize (16).
        return containerSize;
    }

    public static ShapeToken getContainerShape() {
        return containerShape;
    }

    public static float getContainerPadding() {
        return containerPadding;
    }

    public static ColorToken getSecondaryContainerColor() {
        return secondaryContainerColor;
    }

    public static float getTrailingIconSize() {
        return trailingIconSize;
    }

    public static float getBadgeSize() {
        return badgeSize;
    }

    static {
        // Only the assignments to fields in this block can be seen through the getters. Calls and
        // locals whose results are not stored are not returned by any getter.
        Dimens.dp(44.0f);
        iconPadding = Dimens.dp(6.0f);
        Dimens.dp(6.0f);
        ShapeToken shape1 = ShapeToken.CornerFull;
        Dimens.dp(6.0f);
        Dimens.dp(4.0f);
        primaryColor = ColorToken.Primary;
        Dimens.dp(16.0f);
        ShapeToken shape2 = ShapeToken.CornerFull;
        ShapeToken shape3 = ShapeToken.CornerFull;
        onSurfaceColor = ColorToken.OnSurface;
        disabledContentAlpha = 0.38f;
        iconColor = ColorToken.OnSurface;
        disabledIconAlpha = 0.38f;
        Dimens.dp(4.0f);
        labelColor = ColorToken.OnSurface;
        hoverAlpha = 0.12f;
        ColorToken color1 = ColorToken.OnSurface;
        ColorToken color2 = ColorToken.Primary;
        Dimens.dp(2.0f);
        ColorToken color3 = ColorToken.SecondaryContainer;
        ColorToken color4 = ColorToken.Primary;
        activeColor = ColorToken.Primary;
        // containerSize, containerPadding, trailingIconSize and badgeSize all go through
        // Dimens.dp, so whatever conversion it applies reaches all four in the same way.
        containerSize = Dimens.dp(44.0f);
        containerShape = ShapeToken.CornerFull;
        containerPadding = Dimens.dp(4.0f);
        ColorToken color5 = ColorToken.Primary;
        Dimens.dp(4.0f);
        ColorToken color6 = ColorToken.Primary;
        secondaryContainerColor = ColorToken.SecondaryContainer;
        trailingIconSize = Dimens.dp(16.0f);
        ShapeToken shape4 = ShapeToken.CornerFull;
        ColorToken color7 = ColorToken.Primary;
        ColorToken color8 = ColorToken.InverseOnSurface;
        ColorToken color9 = ColorToken.Primary;
        ColorToken color10 = ColorToken.Primary;
        Dimens.dp(2.0f);
        ColorToken color11 = ColorToken.SecondaryContainer;
        ColorToken color12 = ColorToken.Primary;
        ColorToken color13 = ColorToken.Primary;
        ColorToken color14 = ColorToken.SecondaryContainer;
        ColorToken color15 = ColorToken.SecondaryContainer;
        ShapeToken shape5 = ShapeToken.CornerFull;
        // badgeSize equals containerPadding, since both are Dimens.dp(4.0f), but the two are
        // separate fields.
        badgeSize = Dimens.dp(4.0f);
        Dimens.dp(6.0f);
        Dimens.dp(12.0f);
        ColorToken color16 = ColorToken.InverseSurface;
        ColorToken color17 = ColorToken.InverseOnSurface;
        TypographyToken labelStyle = TypographyToken.LabelLarge;
    }
}
