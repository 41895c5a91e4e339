/*
 * A zero-width leading-margin span that may shift the canvas horizontally before the last line of
 * a layout is drawn. For that line only, and only when ChainHead.onTransact agrees, it translates
 * the canvas by the sum of two ConstraintAnchor values for the line.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class LastLineOffsetSpan implements LeadingMarginSpan
{
    @Override
    public final void drawLeadingMargin(final Canvas canvas, final Paint paint, final int x, final int dir, final int top, final int baseline, final int bottom, final CharSequence text, final int start, final int end, final boolean first, final Layout layout) {
        if (layout == null || paint == null) {
            return;
        }
        final int lineForOffset = layout.getLineForOffset(start);
        // Lines other than the last are left alone; for a 3-line layout only the line at index 2
        // can be shifted.
        if (lineForOffset != layout.getLineCount() - 1 || !ChainHead.onTransact(layout, lineForOffset)) {
            return;
        }
        final float offset = ConstraintAnchor.getDefaultImpl(layout, lineForOffset, paint) + ConstraintAnchor.e1(layout, lineForOffset, paint);
        // A zero sum returns early, so the canvas is not touched.
        if (offset == 0.0f) {
            return;
        }
        RuntimeChecks.checkNotNull(canvas);
        canvas.translate(offset, 0.0f);
    }

    @Override
    public final int getLeadingMargin(final boolean first) {
        // The span takes no margin space itself; it only moves the drawing through the
        // translation.
        return 0;
    }
}
