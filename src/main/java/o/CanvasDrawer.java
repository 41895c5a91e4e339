/*
 * Stateless singleton whose methods each forward directly to the matching Canvas call, to draw
 * nine-patches into integer or float rectangles and to draw positioned glyphs.
 */
package o;

import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.fonts.Font;

final class CanvasDrawer {
    public static final CanvasDrawer INSTANCE = new CanvasDrawer();

    private CanvasDrawer() {
    }

    public final void drawPatchRect(Canvas canvas, NinePatch ninePatch, Rect rect, Paint paint) {
        canvas.drawPatch(ninePatch, rect, paint);
    }

    public final void drawPatchRectF(Canvas canvas, NinePatch ninePatch, RectF rectF, Paint paint) {
        canvas.drawPatch(ninePatch, rectF, paint);
    }

    /**
     * positions holds x,y pairs, so it needs 2*glyphCount floats starting at positionOffset, and
     * glyphIds needs glyphCount ints starting at glyphIdOffset.
     */
    public final void drawGlyphs(Canvas canvas, int[] glyphIds, int glyphIdOffset, float[] positions, int positionOffset, int glyphCount, Font font, Paint paint) {
        canvas.drawGlyphs(glyphIds, glyphIdOffset, positions, positionOffset, glyphCount, font, paint);
    }
}
