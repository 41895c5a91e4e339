/*
 * Holds fixed size, gap and shape values as static fields with static getters. Most of them are
 * set at declaration, and largeSize is set in the static block. Java runs these in textual order,
 * so the declared fields are filled in before that block runs.
 */
package app;

public final class SizeTokens {
    public static final SizeTokens INSTANCE = new SizeTokens();
    /**
     * largeSize is Dimens.dp(40.0f) and is the only field the static block assigns.
     */
    private static final float largeSize;
    private static final ShapeToken fullCorner = ShapeToken.CornerFull;
    private static final float gapSmall = Dimens.dp(8.0f);
    private static final float gapMedium = Dimens.dp(24.0f);
    private static final float gapTiny = Dimens.dp(4.0f);
    private static final float iconGap = Dimens.dp(4.0f);
    /**
     * labelGap and trailingGap are both Dimens.dp(14.0f), and gapTiny and iconGap are both
     * Dimens.dp(4.0f); each pair is kept as separate fields.
     */
    private static final float labelGap = Dimens.dp(14.0f);
    private static final float trailingGap = Dimens.dp(14.0f);

    private SizeTokens() {
    }

    static {
        ShapeToken mediumShape = ShapeToken.CornerMedium;
        Dimens.dp(8.0f);
        largeSize = Dimens.dp(40.0f);
        Dimens.dp(1.0f);
        ShapeToken smallShape = ShapeToken.CornerSmall;
        ShapeToken mediumShape2 = ShapeToken.CornerMedium;
        ShapeToken fullShape = ShapeToken.CornerFull;
    }

    public static float getLargeSize() {
        return largeSize;
    }

    public static ShapeToken getFullCorner() {
        return fullCorner;
    }

    public static float getGapSmall() {
        return gapSmall;
    }

    public static float getGapMedium() {
        return gapMedium;
    }

    public static float getGapTiny() {
        return gapTiny;
    }

    public static float getIconGap() {
        return iconGap;
    }

    public static float getLabelGap() {
        return labelGap;
    }

    public static float getTrailingGap() {
        return trailingGap;
    }
}
