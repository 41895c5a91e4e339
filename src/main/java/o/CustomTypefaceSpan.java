/*
 * Applies one fixed typeface to a span of text by setting it on the paint both when the text is
 * measured and when it is drawn.
 */
package o;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class CustomTypefaceSpan extends MetricAffectingSpan {
    private final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        applyTypeface(textPaint);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        applyTypeface(textPaint);
    }

    /**
     * Shared by both overrides so that measuring and drawing can never use different typefaces.
     */
    private final void applyTypeface(Paint paint) {
        paint.setTypeface(typeface);
    }
}
