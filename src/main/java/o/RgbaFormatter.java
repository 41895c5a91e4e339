/*
 * Formats a packed ARGB colour as an rgba() string.
 */
package o;

import android.graphics.Color;
import java.util.Locale;

final class RgbaFormatter {

    public static String toRgbaString(int color) {
        // Locale.US keeps the dot as the decimal separator; alpha 128 gives 0.502.
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", new Object[]{Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0});
    }
}
