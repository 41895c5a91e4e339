/*
 * Holds constants read once from companion defaults, plus helpers for packed colors and color
 * filters.
 */
package o;

import java.util.List;

public final class TabUtils {
    private static final List<PathElement> TABS = ReaderThemeColors.emptyList();
    private static final int FIRST_VALUE = StrokeCapType.Companion.defaultValue();
    private static final int SECOND_VALUE = ListPopupWindowApi29Impl.Companion.defaultValue();
    private static final int THIRD_VALUE;

    static {
        BlendModeType.Companion.tintMode();
        PackedColor.Companion.defaultColor();
        THIRD_VALUE = FillRuleType.Companion.defaultRule();
    }

    public static final List<PathElement> getTabs() {
        return TABS;
    }

    public static final int getFirstValue() {
        return FIRST_VALUE;
    }

    public static final int getSecondValue() {
        return SECOND_VALUE;
    }

    public static final int getThirdValue() {
        return THIRD_VALUE;
    }

    /**
     * True when red, green and blue match. Alpha is not compared, so two colors that differ only
     * in alpha count as equal.
     */
    public static final boolean equalsPacked(long name, long name2) {
        return PackedColor.red(name) == PackedColor.red(name2) && PackedColor.green(name) == PackedColor.green(name2) && PackedColor.blue(name) == PackedColor.blue(name2);
    }

    /**
     * Forces alpha to 1.0, and returns the value unchanged when alpha is already 1.0.
     */
    public static final long withUnitScale(long name) {
        if (PackedColor.alpha(name) != 1.0f) {
            return PackedColor.withAlpha(name, 1.0f);
        }
        return name;
    }

    /**
     * Null counts as valid, and so does a BlendColorFilter whose mode is the tint or overlay mode.
     * Any other filter type or mode gives false.
     */
    public static final boolean isValidIndex(ColorFilterSpec contentEqual) {
        if (contentEqual instanceof BlendColorFilter) {
            BlendColorFilter filter = (BlendColorFilter) contentEqual;
            if (BlendModeType.sameMode(filter.blendMode(), BlendModeType.Companion.tintMode()) || BlendModeType.sameMode(filter.blendMode(), BlendModeType.Companion.overlayMode())) {
                return true;
            }
            return false;
        } else if (contentEqual == null) {
            return true;
        } else {
            return false;
        }
    }
}
