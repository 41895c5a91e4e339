/*
 * Provides one shared instance that forwards to the Canvas.quickReject overloads for edge
 * coordinates, a Path and a RectF. Each returns true when the shape, after the canvas transform,
 * lies wholly outside the current clip.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

final class CanvasQuickReject {
   public static final CanvasQuickReject INSTANCE = new CanvasQuickReject();

   private CanvasQuickReject() {
   }

   public final boolean quickRejectBounds(Canvas canvas, float left, float top, float right, float bottom) {
      return canvas.quickReject(left, top, right, bottom);
   }

   public final boolean quickRejectPath(Canvas canvas, Path path) {
      return canvas.quickReject(path);
   }

   public final boolean quickRejectRect(Canvas canvas, RectF rect) {
      return canvas.quickReject(rect);
   }
}
