/*
 * A text span that adds a fixed horizontal skew to whatever skew the paint already has.
 */
package app;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class SkewSpan extends MetricAffectingSpan {
    private final float skewX;

    public SkewSpan(float skewX) {
        this.skewX = skewX;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setTextSkewX(textPaint.getTextSkewX() + this.skewX);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        // The measuring paint gets the same skew as the drawing paint, so measured widths match
        // the drawn text.
        textPaint.setTextSkewX(textPaint.getTextSkewX() + this.skewX);
    }
}
