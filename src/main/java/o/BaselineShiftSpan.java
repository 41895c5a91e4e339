/*
 * Text span that shifts the baseline by a fraction of the font ascent, both when measuring and
 * when drawing.
 */
package o;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class BaselineShiftSpan extends MetricAffectingSpan {
    private final float ratio;

    public BaselineShiftSpan(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        // ascent() is negative, so ratio 0.5 with ascent -20 adds ceil(-10) = -10, which raises
        // the text, and the shift adds to any existing one.
        textPaint.baselineShift = ((int) ((float) Math.ceil(textPaint.ascent() * this.ratio))) + textPaint.baselineShift;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.baselineShift = ((int) ((float) Math.ceil(textPaint.ascent() * this.ratio))) + textPaint.baselineShift;
    }
}
