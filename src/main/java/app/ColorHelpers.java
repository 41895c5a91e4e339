/*
 * Static helpers for packed ARGB int colors: a brightness test, lenient parsing of hex strings
 * including short forms, hex formatting that drops alpha, and alpha scaling. Each method works on
 * its arguments alone and keeps no state.
 */
package app;

import android.graphics.Color;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class ColorHelpers {
    public static final boolean isLight(int color) {
        // Weighted brightness from 0 to 255, using per-thousand channel weights and integer
        // division; pure red gives 255 * 299 / 1000 = 76, and 76 / 255 is about 0.30, so red
        // counts as dark.
        int luminance = (((Color.blue(color) * 114) + (Color.red(color) * 299)) + (Color.green(color) * 587)) / 1000;
        return luminance / 255.0d >= 0.5d;
    }

    public static final int parseColor(String color) {
        // Opaque black, used when the color can't be parsed
        int defaultColor = 0xFF000000;
        if (color == null) {
            return defaultColor;
        }
        int parseColor;
        try {
            String expanded;
            int length = color.length();
            // Only lengths 4 and 5 are treated as short forms, and their first character is not
            // checked; every other length goes to Color.parseColor unchanged.
            if (length != 4) {
                if (length == 5) {
                    // "#ARGB" becomes "#AARRGGBB"
                    char alpha = color.charAt(1);
                    char red = color.charAt(2);
                    char green = color.charAt(3);
                    char blue = color.charAt(4);
                    expanded = new StringBuilder("#").append(alpha).append(alpha).append(red).append(red)
                            .append(green).append(green).append(blue).append(blue).toString();
                } else {
                    expanded = color;
                }
            } else {
                // "#RGB" becomes "#RRGGBB"
                char red = color.charAt(1);
                char green = color.charAt(2);
                char blue = color.charAt(3);
                expanded = new StringBuilder("#").append(red).append(red).append(green).append(green)
                        .append(blue).append(blue).toString();
            }
            parseColor = Color.parseColor(expanded);
        } catch (Exception e) {
            parseColor = defaultColor;
        }
        return parseColor;
    }

    public static final String toHexString(int color) {
        // The mask drops the alpha byte, and %06X pads to six uppercase digits, so 0x80FF0000
        // becomes "#FF0000".
        String format = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(color & 0xffffff)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "");
        return format;
    }

    public static final int withAlpha(int color, float factor) {
        // Scales the existing alpha by factor and rounds; alpha 200 with factor 0.5 gives 100.
        return Color.argb(MathKt.roundToInt(((float) Color.alpha(color)) * factor), Color.red(color), Color.green(color), Color.blue(color));
    }
}
