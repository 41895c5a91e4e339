/*
 * Derives a typeface that synthesizes bold or italic when the requested weight or style differs
 * from what the chosen font provides and the synthesis flags permit it. Anything that is not an
 * Android Typeface, or that needs no synthesis, is returned unchanged. Otherwise the result comes
 * from Typeface.create before API 28, or from Api28Typefaces with an exact weight from API 28 on.
 */
package o;

import android.graphics.Typeface;
import android.os.Build;

public final class TypefaceHelper {

    // Synthesizes bold and/or italic on the typeface when the font itself does not provide them.
    public static final Object applyStyle(int synthesis, Object typeface, FontSpec font, TextWeight weight, int style) {
        if (typeface instanceof Typeface) {
            boolean weightOn = FontSynthesisFlags.isWeightOn(synthesis);
            boolean italic = false;
            boolean synthesizeWeight;
            // Weight is synthesized only when the weight flag is on, the request is bold or
            // heavier, and the font is lighter than bold. A bold request on a regular font
            // qualifies; a request lighter than bold, or an already bold font, does not.
            if (weightOn && !RuntimeChecks.areEqual(font.getWeight(), weight)) {
                TextWeight.Companion weightCompanion = TextWeight.Companion;
                if (weight.compareTo(TypefaceStyles.bold()) >= 0) {
                    TextWeight fontWeight = font.getWeight();
                    TextWeight.Companion weightCompanion2 = TextWeight.Companion;
                    if (fontWeight.compareTo(TypefaceStyles.bold()) < 0) {
                        synthesizeWeight = true;
                    } else {
                        synthesizeWeight = false;
                    }
                } else {
                    synthesizeWeight = false;
                }
            } else {
                synthesizeWeight = false;
            }
            boolean synthesizeStyle;
            if (FontSynthesisFlags.isStyleOn(synthesis) && !FontStyleValue.matches(style, font.getStyle())) {
                synthesizeStyle = true;
            } else {
                synthesizeStyle = false;
            }
            if (synthesizeStyle || synthesizeWeight) {
                // Before API 28, Typeface.create takes only a bold/italic style. Italic is
                // therefore set only when style is being synthesized and the requested style is
                // italic.
                if (Build.VERSION.SDK_INT < 28) {
                    if (synthesizeStyle) {
                        FontStyleValue.Companion styleCompanion = FontStyleValue.Companion;
                        if (FontStyleValue.matches(style, FontStyleValue.italic())) {
                            italic = true;
                        }
                    }
                    int typefaceStyle = TypefaceStyles.styleFor(synthesizeWeight, italic);
                    return Typeface.create((Typeface) typeface, typefaceStyle);
                }
                // The weight passed is the requested one when weight is synthesized and the font's
                // own otherwise. Italic follows the requested style when style is synthesized and
                // the font's style otherwise.
                int read = synthesizeWeight ? weight.getValue() : font.getWeight().getValue();
                boolean asItalic;
                if (synthesizeStyle) {
                    FontStyleValue.Companion styleCompanion = FontStyleValue.Companion;
                    asItalic = FontStyleValue.matches(style, FontStyleValue.italic());
                } else {
                    int fontStyle = font.getStyle();
                    FontStyleValue.Companion styleCompanion = FontStyleValue.Companion;
                    asItalic = FontStyleValue.matches(fontStyle, FontStyleValue.italic());
                }
                return Api28Typefaces.INSTANCE.createTypeface((Typeface) typeface, read, asItalic);
            }
        }
        return typeface;
    }
}
