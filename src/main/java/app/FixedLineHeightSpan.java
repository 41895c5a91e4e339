/*
 * Forces each covered line to a fixed height by rescaling the descent and putting the rest above
 * the baseline.
 */
package app;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    private final float lineHeight;

    public FixedLineHeightSpan(final float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public final void chooseHeight(final CharSequence charSequence, final int n, final int n2, final int n3, final int n4, final Paint.FontMetricsInt fontMetrics) {
        final int height = FontMetricsUtils.lineHeight(fontMetrics);
        // A zero or negative height leaves the metrics unchanged and avoids dividing by zero.
        if (height <= 0) {
            return;
        }
        final int n5 = (int)Math.ceil(this.lineHeight);
        // Scale the descent proportionally, then put the rest of the line height above the baseline.
        fontMetrics.descent = (int)Math.ceil((double) fontMetrics.descent * ((float) n5 / height));
        fontMetrics.ascent = fontMetrics.descent - n5;
    }
}
