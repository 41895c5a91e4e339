/*
 * A single shared instance forwards rectangle and path clip-out requests to the given Canvas,
 * which subtracts the shape from its current clip.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

final class ClipOutHelper {
   public static final ClipOutHelper instance = new ClipOutHelper();

   /**
    * The private constructor keeps instance as the only object.
    */
   private ClipOutHelper() {
   }

   public final boolean clipOut(Canvas canvas, RectF rect) {
      // Returns the canvas result, which is true when the clip left after the subtraction is not
      // empty.
      return canvas.clipOutRect(rect);
   }

   public final boolean clipOut(Canvas canvas, Rect rect) {
      return canvas.clipOutRect(rect);
   }

   public final boolean clipOut(Canvas canvas, float left, float top, float right, float bottom) {
      return canvas.clipOutRect(left, top, right, bottom);
   }

   public final boolean clipOut(Canvas canvas, int left, int top, int right, int bottom) {
      return canvas.clipOutRect(left, top, right, bottom);
   }

   public final boolean clipOutPath(Canvas canvas, Path path) {
      return canvas.clipOutPath(path);
   }
}
