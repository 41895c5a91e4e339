/*
 * Converts between a reader position and a progress value on a 0 to 1000 scale, and renders a PDF
 * page into a new bitmap of a requested size.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Log;

import com.radaee.pdf.Matrix;
import com.radaee.pdf.Page;
import com.valnotra.reader.pdf.ui.models.ReaderPosition;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class PdfUtils {
    public static final PdfUtils INSTANCE = new PdfUtils();

    private PdfUtils() {
    }

    public final double toProgress(ReaderPosition position, int size) {
        if (position.getIndex() < 0) {
            String str = "Incorrect data: size = " + size + ", chapterIndex = " + position.getIndex();
            Log.e("AnimatedVectorDrawableCompat1", str, new IllegalArgumentException());
            return 0.0d;
        }
        // Example: index 3 of size 10 gives 300.0; size 0 gives NaN or Infinity, because double
        // division does not throw.
        return (double) position.getIndex() / size * 1000.0d;
    }

    public static Bitmap renderPageToBitmap(Page page, Rect pageRectInt, float targetWidth, float targetHeight) {
        int abs = Math.abs(pageRectInt.right - pageRectInt.left);
        int abs2 = Math.abs(pageRectInt.bottom - pageRectInt.top);
        float f = targetWidth / abs;
        float f2 = targetHeight / abs2;
        // Scales each axis to the target size and negates the y scale, so the page's larger y edge
        // maps to row 0; for example, a rect of 0..600 by 0..800 drawn into 300 by 400 gives scale
        // 0.5 and a y offset of 400.
        Matrix matrix = new Matrix(f, -f2, -((float) RangesKt.coerceAtMost(pageRectInt.left, pageRectInt.right)) * f,
                RangesKt.coerceAtLeast(pageRectInt.top, pageRectInt.bottom) * f2);
        Bitmap createBitmap = Bitmap.createBitmap((int) targetWidth, (int) targetHeight, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "");
        Canvas canvas = new Canvas(createBitmap);
        // Page areas left unpainted show as white.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(createBitmap, 0.0f, 0.0f, null);
        page.RenderToBmp(createBitmap, matrix);
        matrix.Destroy();
        return createBitmap;
    }

    public static ReaderPosition fromOffset(double progress, int size) {
        // Example: progress 300 with size 10 rounds to index 3 and percent 30.0; progress 1000
        // gives index 10, which is clamped to 9.
        int index = MathKt.roundToInt((size * progress) / 1000.0d);
        Double percent = progress / 10.0d;
        return new ReaderPosition(index >= size ? size - 1 : index, percent);
    }
}
