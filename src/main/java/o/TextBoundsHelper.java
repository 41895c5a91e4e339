/*
 * Forwards to Paint.getTextBounds for the range from start (inclusive) to end (exclusive) of a
 * CharSequence, writing the result into the given Rect.
 */
package o;

import android.graphics.Paint;
import android.graphics.Rect;

final class TextBoundsHelper {
   static {
      new TextBoundsHelper();
   }

   private TextBoundsHelper() {
   }

   public static final void getTextBounds(Paint paint, CharSequence text, int start, int end, Rect bounds) {
      paint.getTextBounds(text, start, end, bounds);
   }
}
