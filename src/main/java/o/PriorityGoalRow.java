/*
 * Resolves and combines text span styles. withDefaults turns every unset attribute into a fixed
 * default, where null, a text-unit type of 0 or a color of 16 mark a value as unset. merge
 * overlays a set of optional values onto an existing style and returns the same instance when
 * nothing would change. The font size, letter spacing, background and foreground defaults are
 * computed once during class initialization.
 */
package o;

public final class PriorityGoalRow {
    /**
     * Default font size of 14 units, used when the style's size has unit type 0.
     */
    private static final long DEFAULT_FONT_SIZE = TextUnitFactory.fromInt(14);
    private static final long DEFAULT_LETTER_SPACING = TextUnitFactory.fromInt(0);
    private static final long DEFAULT_BACKGROUND;
    private static final TextForeground DEFAULT_FOREGROUND;

    /**
     * Always builds a new style in which each attribute keeps the given style's value when set and
     * otherwise takes its default. For example, a style with no font size (unit type 0) and a NaN
     * baseline shift comes back with DEFAULT_FONT_SIZE and the factory's default shift, with its
     * other set attributes copied over.
     */
    public static final TextSpanStyle withDefaults(TextSpanStyle style) {
        TextForeground foreground = style.foreground().takeOrElse(() -> defaultTextForeground());
        long fontSize = TextUnitValue.unitType(style.fontSize()) == 0L ? DEFAULT_FONT_SIZE : style.fontSize();
        FontWeightValue fontWeight = style.fontWeight();
        if (fontWeight == null) {
            fontWeight = FontWeightValue.Factory.defaultValue();
        }
        FontStyleValue styleValue = style.fontStyle();
        // Style and synthesis are unwrapped to their int bits and boxed again, so the result holds
        // a boxed value even when the input held null.
        int styleBits;
        if (styleValue != null) {
            styleBits = styleValue.value();
        } else {
            styleBits = FontStyleValue.defaultValue();
        }
        FontStyleValue fontStyle = FontStyleValue.box(styleBits);
        FontSynthesisValue synthesisValue = style.fontSynthesis();
        int synthesisBits;
        if (synthesisValue != null) {
            synthesisBits = synthesisValue.value();
        } else {
            synthesisBits = FontSynthesisValue.defaultValue();
        }
        FontSynthesisValue fontSynthesis = FontSynthesisValue.box(synthesisBits);
        FontFamilyValue fontFamily = style.fontFamily();
        if (fontFamily == null) {
            fontFamily = (FontFamilyValue) ((FontFamilyValue.Factory) null).defaultValue();
        }
        String featureSettings = style.fontFeatureSettings();
        // A null feature-settings string becomes the empty string rather than staying null.
        String fontFeatureSettings = featureSettings == null ? "" : featureSettings;
        long letterSpacing = TextUnitValue.unitType(style.letterSpacing()) == 0L ? DEFAULT_LETTER_SPACING
                : style.letterSpacing();
        BaselineShiftValue shiftValue = style.baselineShift();
        float shift;
        if (shiftValue != null) {
            shift = shiftValue.value();
        } else {
            shift = BaselineShiftValue.Factory.defaultValue();
        }
        // A shift that is present but NaN is also replaced, so a NaN shift is handled the same way
        // as a missing one.
        if (Float.isNaN(shift)) {
            shift = BaselineShiftValue.Factory.defaultValue();
        }
        BaselineShiftValue baselineShift = BaselineShiftValue.box(shift);
        GeometricTransform geometricTransform = style.textGeometricTransform();
        if (geometricTransform == null) {
            geometricTransform = GeometricTransform.defaultValue();
        }
        LocaleListValue localeList = style.localeList();
        if (localeList == null) {
            localeList = LocaleListValue.Factory.defaultValue();
        }
        long backgroundValue = style.background();
        // 16 marks an unspecified color
        long background = backgroundValue == 16L ? DEFAULT_BACKGROUND : backgroundValue;
        TextDecorationValue textDecoration = style.textDecoration();
        if (textDecoration == null) {
            textDecoration = TextDecorationValue.defaultValue();
        }
        ListPopupWindow2 shadow = style.shadow();
        if (shadow == null) {
            shadow = ListPopupWindow2.Factory.defaultValue();
        }
        // The platform style is passed through as is, possibly null; it is the one attribute that
        // gets no default.
        PlatformSpanStyle platformStyle = style.platformStyle();
        DrawStyleValue drawStyleValue = style.drawStyle();
        // A missing draw style falls back to the shared FillStyle instance.
        DrawStyleValue drawStyle = drawStyleValue == null ? (DrawStyleValue) FillStyle.INSTANCE : drawStyleValue;
        return new TextSpanStyle(foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
                fontFeatureSettings, letterSpacing, baselineShift, geometricTransform, localeList, background,
                textDecoration, shadow, platformStyle, drawStyle, (byte) 0);
    }

    private static final TextForeground defaultTextForeground() {
        return DEFAULT_FOREGROUND;
    }

    /**
     * Overlays each given value on the style. A null reference, a text unit with unit type 0 or a
     * color of 16 means keep the style's value, and anything else replaces it. Font family is
     * compared by reference in the no-change test. When no brush is passed, the early return also
     * requires the current foreground to have no brush. For example, passing only a fontSize of
     * 20sp to a 14sp style fails the no-change test and yields a new style with size 20sp, while
     * the other unset arguments fall back to the style's values.
     */
    public static final TextSpanStyle merge(TextSpanStyle style, long color, BrushValue brush, float alpha,
            long fontSize, FontWeightValue fontWeight, FontStyleValue fontStyle, FontSynthesisValue fontSynthesis,
            FontFamilyValue fontFamily, String fontFeatureSettings, long letterSpacing,
            BaselineShiftValue baselineShift, GeometricTransform geometricTransform, LocaleListValue localeList,
            long background, TextDecorationValue textDecoration, ListPopupWindow2 shadow,
            PlatformSpanStyle platformStyle, DrawStyleValue drawStyle) {
        // Nothing to merge when every given value is unset or equal to the current one
        if ((TextUnitValue.unitType(fontSize) == 0L || TextUnitValue.areEqual(fontSize, style.fontSize()))
                && (brush != null || color == 16L || ColorValue.areEqual(color, style.foreground().color()))
                && (fontStyle == null || ObjectChecks.areEqual(fontStyle, style.fontStyle()))
                && (fontWeight == null || ObjectChecks.areEqual(fontWeight, style.fontWeight()))
                && (fontFamily == null || fontFamily == style.fontFamily())
                && (TextUnitValue.unitType(letterSpacing) == 0L
                || TextUnitValue.areEqual(letterSpacing, style.letterSpacing()))
                && (textDecoration == null || ObjectChecks.areEqual(textDecoration, style.textDecoration()))
                && ObjectChecks.areEqual(brush, style.foreground().brush())
                && (brush == null || alpha == style.foreground().alpha())
                && (fontSynthesis == null || ObjectChecks.areEqual(fontSynthesis, style.fontSynthesis()))
                && (fontFeatureSettings == null
                || ObjectChecks.areEqual((Object) fontFeatureSettings, (Object) style.fontFeatureSettings()))
                && (baselineShift == null || ObjectChecks.areEqual(baselineShift, style.baselineShift()))
                && (geometricTransform == null
                || ObjectChecks.areEqual(geometricTransform, style.textGeometricTransform()))
                && (localeList == null || ObjectChecks.areEqual(localeList, style.localeList()))
                && (background == 16L || ColorValue.areEqual(background, style.background()))
                && (shadow == null || ObjectChecks.areEqual(shadow, style.shadow()))
                && (platformStyle == null || ObjectChecks.areEqual(platformStyle, style.platformStyle()))
                && (drawStyle == null || ObjectChecks.areEqual(drawStyle, style.drawStyle()))) {
            return style;
        }
        TextForeground foreground;
        // A brush wins over the color and carries the alpha. With no brush the color is wrapped,
        // even the unset value 16, and style.foreground().merge decides how it combines with the
        // current foreground.
        if (brush != null) {
            foreground = TextForeground.Factory.fromBrush(brush, alpha);
        } else {
            foreground = TextForeground.Factory.fromColor(color);
        }
        TextForeground mergedForeground = style.foreground().merge(foreground);
        FontFamilyValue mergedFamily = fontFamily == null ? style.fontFamily() : fontFamily;
        long mergedFontSize = TextUnitValue.unitType(fontSize) == 0L ? style.fontSize() : fontSize;
        FontWeightValue mergedWeight = fontWeight == null ? style.fontWeight() : fontWeight;
        FontStyleValue mergedStyle = fontStyle == null ? style.fontStyle() : fontStyle;
        FontSynthesisValue mergedSynthesis = fontSynthesis == null ? style.fontSynthesis() : fontSynthesis;
        String mergedFeatureSettings = fontFeatureSettings == null ? style.fontFeatureSettings() : fontFeatureSettings;
        long mergedLetterSpacing = TextUnitValue.unitType(letterSpacing) == 0L ? style.letterSpacing() : letterSpacing;
        BaselineShiftValue mergedShift = baselineShift == null ? style.baselineShift() : baselineShift;
        GeometricTransform mergedTransform = geometricTransform == null ? style.textGeometricTransform()
                : geometricTransform;
        LocaleListValue mergedLocales = localeList == null ? style.localeList() : localeList;
        long mergedBackground = background == 16L ? style.background() : background;
        TextDecorationValue mergedDecoration = textDecoration == null ? style.textDecoration() : textDecoration;
        ListPopupWindow2 mergedShadow = shadow == null ? style.shadow() : shadow;
        // Unlike the other attributes, the platform style is resolved by a helper that prefers the
        // existing value.
        PlatformSpanStyle mergedPlatformStyle = mergePlatformStyle(style, platformStyle);
        DrawStyleValue mergedDrawStyle = drawStyle == null ? style.drawStyle() : drawStyle;
        return new TextSpanStyle(mergedForeground, mergedFontSize, mergedWeight, mergedStyle, mergedSynthesis,
                mergedFamily, mergedFeatureSettings, mergedLetterSpacing, mergedShift, mergedTransform, mergedLocales,
                mergedBackground, mergedDecoration, mergedShadow, mergedPlatformStyle, mergedDrawStyle, (byte) 0);
    }

    private static final PlatformSpanStyle mergePlatformStyle(TextSpanStyle style, PlatformSpanStyle platformStyle) {
        // Returns the argument only when the style has no platform style, and keeps the style's
        // own value whenever it has one. For example, existing A with argument B gives A, and
        // existing null with argument B gives B.
        return style.platformStyle() == null ? platformStyle : platformStyle == null ? style.platformStyle() : style.platformStyle();
    }

    static {
        // Computes the default background, then builds the default foreground from the color
        // factory's default foreground color.
        ColorValue.Factory colorFactory = ColorValue.factory;
        DEFAULT_BACKGROUND = ColorValue.Factory.defaultBackground();
        ColorValue.Factory colorFactory2 = ColorValue.factory;
        long defaultColor = ColorValue.Factory.defaultForeground();
        TextForeground.Factory foregroundFactory = TextForeground.factory;
        DEFAULT_FOREGROUND = TextForeground.Factory.fromColor(defaultColor);
    }
}
