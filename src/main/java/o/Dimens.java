/*
 * Holds fixed Compose sizes for spacing, icons, buttons, cards, popovers, sliders, segmented
 * controls and dialogs, read through static getters. The values are in density-independent units,
 * so a caller converts them with a Density before treating them as pixels. For example,
 * paddingLarge is 16 dp, which becomes 32 px at density 2.0. The fields are static finals of a
 * primitive type, so every thread reads the same numbers after the class loads.
 */
package o;

import androidx.compose.ui.unit.DpKt;

/**
 * Fixed size values, each built once at class load by DpKt.getDp from the number shown; every
 * getter returns the same value on each call.
 */
public final class Dimens {
    public static final int $stable = 0;
    /**
     * This is the one shared instance. The getters are static, so callers can read them without
     * it.
     */
    public static final Dimens INSTANCE = new Dimens();
    /**
     * Popover elevation is 8, four times the card elevation of 2.
     */
    private static final float popoverShadowElevation = DpKt.getDp(8.0f);
    /**
     * The track is 5 and the thumb is 15. When both are centred on one line, the thumb extends (15
     * - 5) / 2 = 5 dp above and 5 dp below the track.
     */
    private static final float sliderTrackHeight = DpKt.getDp(5.0f);
    private static final float sliderThumbGap = DpKt.getDp(2.0f);
    private static final float segmentedDividerInset = DpKt.getDp(10.0f);
    private static final float dialogCornerRadius = DpKt.getDp(6.0f);
    private static final float dialogParagraphSpacing = DpKt.getDp(10.0f);
    /**
     * Built from 40, the same input as buttonHeight; the two are separate values, so changing one
     * leaves the other as it is.
     */
    private static final float dialogCloseButtonSize = DpKt.getDp(40.0f);
    private static final float cardShadowElevation = DpKt.getDp(2.0f);
    private static final float iconSizeSmall = DpKt.getDp(20.0f);
    private static final float paddingXSmall = DpKt.getDp(4.0f);
    private static final float segmentedBorderWidth = DpKt.getDp(1.0f);
    private static final float dialogButtonSpacing = DpKt.getDp(8.0f);
    private static final float iconSizeMedium = DpKt.getDp(24.0f);
    private static final float paddingMedium = DpKt.getDp(12.0f);
    private static final float paddingLarge = DpKt.getDp(16.0f);
    private static final float paddingXLarge = DpKt.getDp(24.0f);
    /**
     * Half a dp converts to 0.5 px at density 1.0, which is less than one whole pixel.
     * dialogDividerThickness is twice this value.
     */
    private static final float dividerThickness = DpKt.getDp(0.5f);
    private static final float buttonHeight = DpKt.getDp(40.0f);
    private static final float buttonHeightSmall = DpKt.getDp(36.0f);
    /**
     * 20 is half of buttonHeight's 40, so a 40-tall shape with this radius has fully round ends.
     */
    private static final float buttonCornerRadius = DpKt.getDp(20.0f);
    /**
     * Built from 6 like dialogCornerRadius; the two are independent.
     */
    private static final float cardCornerRadius = DpKt.getDp(6.0f);
    private static final float cardSelectedBorderWidth = DpKt.getDp(2.0f);
    private static final float paddingXXLarge = DpKt.getDp(32.0f);
    private static final float progressStrokeWidth = DpKt.getDp(2.0f);
    /**
     * Popover corners are 12, twice the 6 used for card and dialog corners.
     */
    private static final float popoverCornerRadius = DpKt.getDp(12.0f);
    private static final float sliderThumbSize = DpKt.getDp(15.0f);
    private static final float segmentedCornerRadius = DpKt.getDp(8.0f);
    /**
     * From XSmall to XXLarge the padding steps run 4, 8, 12, 16, 24 and 32. paddingSmall and
     * dialogButtonSpacing both equal 8, but they are separate fields.
     */
    private static final float paddingSmall = DpKt.getDp(8.0f);
    /**
     * Horizontal and bottom padding are both 24 while the top is 20, so dialog content sits 4 dp
     * nearer its top edge than its bottom.
     */
    private static final float dialogPaddingHorizontal = DpKt.getDp(24.0f);
    private static final float dialogPaddingTop = DpKt.getDp(20.0f);
    private static final float dialogPaddingBottom = DpKt.getDp(24.0f);
    private static final float dialogTitleSpacing = DpKt.getDp(20.0f);
    private static final float dialogButtonsTopSpacing = DpKt.getDp(24.0f);
    private static final float dialogCloseButtonOffset = DpKt.getDp(12.0f);
    private static final float dialogDividerThickness = DpKt.getDp(1.0f);

    /**
     * Private: callers use the static getters or INSTANCE.
     */
    private Dimens() {
    }

    /**
     * This is the smallest padding step, 4, and half of paddingSmall.
     */
    public static float getPaddingXSmall() {
        return paddingXSmall;
    }

    public static float getPaddingSmall() {
        return paddingSmall;
    }

    public static float getPaddingMedium() {
        return paddingMedium;
    }

    public static float getPaddingLarge() {
        return paddingLarge;
    }

    public static float getPaddingXLarge() {
        return paddingXLarge;
    }

    /**
     * Returns buttonHeight, built from 40.
     */
    public static float getButtonHeight() {
        return buttonHeight;
    }

    /**
     * Returns cardCornerRadius, built from 6.
     */
    public static float getCardCornerRadius() {
        return cardCornerRadius;
    }

    public static float getCardShadowElevation() {
        return cardShadowElevation;
    }

    /**
     * Returns cardSelectedBorderWidth, built from 2.
     */
    public static float getCardSelectedBorderWidth() {
        return cardSelectedBorderWidth;
    }

    public static float getIconSizeSmall() {
        return iconSizeSmall;
    }

    public static float getIconSizeMedium() {
        return iconSizeMedium;
    }

    public static float getProgressStrokeWidth() {
        return progressStrokeWidth;
    }

    public static float getPopoverCornerRadius() {
        return popoverCornerRadius;
    }

    public static float getPopoverShadowElevation() {
        return popoverShadowElevation;
    }

    public static float getSliderThumbSize() {
        return sliderThumbSize;
    }

    public static float getSliderTrackHeight() {
        return sliderTrackHeight;
    }

    public static float getSliderThumbGap() {
        return sliderThumbGap;
    }

    public static float getSegmentedCornerRadius() {
        return segmentedCornerRadius;
    }

    public static float getSegmentedBorderWidth() {
        return segmentedBorderWidth;
    }

    public static float getSegmentedDividerInset() {
        return segmentedDividerInset;
    }

    public static float getDialogPaddingHorizontal() {
        return dialogPaddingHorizontal;
    }

    public static float getDialogPaddingTop() {
        return dialogPaddingTop;
    }

    public static float getDialogPaddingBottom() {
        return dialogPaddingBottom;
    }

    /**
     * This returns 6, half of the popover corner radius.
     */
    public static float getDialogCornerRadius() {
        return dialogCornerRadius;
    }

    public static float getDialogTitleSpacing() {
        return dialogTitleSpacing;
    }

    public static float getDialogParagraphSpacing() {
        return dialogParagraphSpacing;
    }

    public static float getDialogButtonsTopSpacing() {
        return dialogButtonsTopSpacing;
    }

    /**
     * Returns dialogButtonSpacing, built from 8.
     */
    public static float getDialogButtonSpacing() {
        return dialogButtonSpacing;
    }

    /**
     * Returns dialogCloseButtonSize, built from 40.
     */
    public static float getDialogCloseButtonSize() {
        return dialogCloseButtonSize;
    }

    /**
     * Returns dialogCloseButtonOffset, built from 12.
     */
    public static float getDialogCloseButtonOffset() {
        return dialogCloseButtonOffset;
    }

    public static float getDialogDividerThickness() {
        // This returns 1, twice the 0.5 of dividerThickness.
        return dialogDividerThickness;
    }
}
