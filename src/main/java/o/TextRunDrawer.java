/*
 * Stateless singleton that forwards text-run drawing to Canvas.drawTextRun. One overload takes a
 * char array addressed by index and count, the other a CharSequence addressed by start and end
 * offsets, and each also takes a surrounding context range.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;

final class TextRunDrawer {
    public static final TextRunDrawer INSTANCE = new TextRunDrawer();

    private TextRunDrawer() {
    }

    public final void drawTextRun(Canvas canvas, char[] text,
                                  int index, int count, int contextIndex, int contextCount,
                                  float x, float y, boolean isRtl, Paint paint) {
        canvas.drawTextRun(text, index, count, contextIndex, contextCount, x, y, isRtl, paint);
    }

    public final void drawTextRun(Canvas canvas, CharSequence text,
                                  int start, int end, int contextStart, int contextEnd,
                                  float x, float y, boolean isRtl, Paint paint) {
        canvas.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint);
    }
}
