/*
 * Sets a text paint's opacity from a fraction between 0 and 1.
 */
package o;

import android.text.TextPaint;

public final class AlphaUtils {
    public static final void applyAlpha(TextPaint textPaint, float f) {
        if (Float.isNaN(f)) {
            return;
        }
        if (f < 0.0f) {
            f = 0.0f;
        }
        // Values are clamped to 0..1, and NaN leaves the paint as it was; for example 0.5 scales
        // to 127.5, which rounds to alpha 128.
        float f1 = f > 1.0f ? 1.0f : f;
        textPaint.setAlpha(Math.round(f1 * 255.0f));
    }
}
