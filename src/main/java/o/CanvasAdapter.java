/*
 * Implements a DrawCanvas by forwarding each transform, clip and draw call to an
 * android.graphics.Canvas held in a replaceable field. Calls go to whatever canvas was last passed
 * to setCanvas; until then they go to the canvas from CanvasDefaults.emptyCanvas(). Wrapper types
 * are turned into framework objects on the way through: paints via frameworkPaint, paths via
 * FrameworkDrawPath, images via ImageConversions. Points, offsets and sizes arrive packed into
 * longs and are split into their two halves before the framework call. The two Rect fields are
 * shared state reused by every drawImageRect call on the instance.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;

import kotlin.Unit;

public final class CanvasAdapter implements DrawCanvas {
    /**
     * Created lazily on the first drawImageRect and then overwritten on each call instead of
     * allocating new Rects per draw.
     */
    private Rect srcRect;
    private Rect dstRect;
    private Canvas canvas = CanvasDefaults.emptyCanvas();

    public final Canvas getCanvas() {
        return this.canvas;
    }

    /**
     * Save, restore and layer counts belong to the canvas that was current when they were made, so
     * swapping canvases between a save and its restore splits the pair across two canvases.
     */
    public final void setCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    @Override
    public final void save() {
        this.canvas.save();
    }

    @Override
    public final void restore() {
        this.canvas.restore();
    }

    @Override
    public final void saveLayer(LayerBounds bounds, DrawPaint paint) {
        // 31 saves every kind of canvas state
        this.canvas.saveLayer(bounds.left(), bounds.top(), bounds.right(), bounds.bottom(), paint.frameworkPaint(), 31);
    }

    @Override
    public final void translate(float dx, float dy) {
        this.canvas.translate(dx, dy);
    }

    @Override
    public final void scale(float sx, float sy) {
        this.canvas.scale(sx, sy);
    }

    @Override
    public final void rotate(float degrees) {
        this.canvas.rotate(degrees);
    }

    @Override
    public final void concat(float[] values) {
        // An identity matrix would leave the canvas unchanged, so skipping it avoids allocating a
        // Matrix for no effect.
        if (!MatrixChecks.isIdentity(values)) {
            Matrix matrix = new Matrix();
            MatrixConversions.setFrom(matrix, values);
            this.canvas.concat(matrix);
        }
    }

    @Override
    public final void clipRect(float left, float top, float right, float bottom, int clipOp) {
        this.canvas.clipRect(left, top, right, bottom, regionOp(clipOp));
    }

    @Override
    public final void clipPath(DrawPath path, int clipOp) {
        // Only paths that wrap a framework Path can be clipped; any other DrawPath throws instead
        // of being converted.
        if (!(path instanceof FrameworkDrawPath)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
        this.canvas.clipPath(((FrameworkDrawPath)path).internalPath(), regionOp(clipOp));
    }

    private static Region.Op regionOp(int clipOp) {
        ClipOperation.Constants constants = ClipOperation.CONSTANTS;
        // Only the difference operation maps to DIFFERENCE; every other clip value, including
        // unknown ones, becomes INTERSECT.
        return (ClipOperation.isSame(clipOp, ClipOperation.Constants.difference())) ? Region.Op.DIFFERENCE : Region.Op.INTERSECT;
    }

    // Points are packed as two float bit patterns: x in the high 32 bits, y in the low 32 bits
    @Override
    public final void drawLine(long start, long end, DrawPaint paint) {
        // The right shift takes the x half and the mask keeps the low 32 bits for y; for example a
        // high half of 0x3F800000 decodes to x = 1.0f.
        this.canvas.drawLine(Float.intBitsToFloat((int)(start >> 32)), Float.intBitsToFloat((int)(start & 4294967295L)), Float.intBitsToFloat((int)(end >> 32)), Float.intBitsToFloat((int)(end & 4294967295L)), paint.frameworkPaint());
    }

    @Override
    public final void drawRect(float left, float top, float right, float bottom, DrawPaint paint) {
        this.canvas.drawRect(left, top, right, bottom, paint.frameworkPaint());
    }

    @Override
    public final void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, DrawPaint paint) {
        this.canvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paint.frameworkPaint());
    }

    @Override
    public final void drawCircle(long center, float radius, DrawPaint paint) {
        // The center uses the same float-bit packing, x in the high half and y in the low half.
        this.canvas.drawCircle(Float.intBitsToFloat((int)(center >> 32)), Float.intBitsToFloat((int)(center & 4294967295L)), radius, paint.frameworkPaint());
    }

    @Override
    public final void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, boolean useCenter, DrawPaint paint) {
        this.canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, useCenter, paint.frameworkPaint());
    }

    @Override
    public final void drawPath(DrawPath path, DrawPaint paint) {
        if (!(path instanceof FrameworkDrawPath)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
        this.canvas.drawPath(((FrameworkDrawPath)path).internalPath(), paint.frameworkPaint());
    }

    // Offsets and sizes are packed ints: x or width in the high 32 bits, y or height in the low 32 bits
    @Override
    public final void drawImageRect(ImageSource image, long srcOffset, long srcSize, long dstOffset, long dstSize, DrawPaint paint) {
        // Both Rects are created together, so a null srcRect means dstRect is also null and one
        // check covers both.
        if (this.srcRect == null) {
            this.srcRect = new Rect();
            this.dstRect = new Rect();
        }

        Canvas canvas = this.canvas;
        Bitmap bitmap = ImageConversions.toBitmap(image);
        Rect src = this.srcRect;
        NullChecks.checkNotNull(src);
        src.left = PackedInts.unpackX(srcOffset);
        src.top = PackedInts.unpackY(srcOffset);
        // Right and bottom are offset plus size; for example offset (10, 20) and size (30, 40)
        // give the source rectangle left 10, top 20, right 40, bottom 60.
        src.right = PackedInts.unpackX(srcOffset) + (int)(srcSize >> 32);
        // Casting the long to int keeps only its low 32 bits, which hold the height.
        src.bottom = PackedInts.unpackY(srcOffset) + (int)srcSize;
        Unit unit = Unit.INSTANCE;
        Rect dst = this.dstRect;
        NullChecks.checkNotNull(dst);
        dst.left = PackedInts.unpackX(dstOffset);
        dst.top = PackedInts.unpackY(dstOffset);
        dst.right = PackedInts.unpackX(dstOffset) + (int)(dstSize >> 32);
        dst.bottom = PackedInts.unpackY(dstOffset) + (int)dstSize;
        Unit unit1 = Unit.INSTANCE;
        // The framework scales the pixels inside src to fill dst, so differing sizes stretch or
        // shrink the image.
        canvas.drawBitmap(bitmap, src, dst, paint.frameworkPaint());
    }

    @Override
    public final void enableZ() {
        // Z ordering is switched on the current canvas only; after setCanvas the new canvas keeps
        // its own setting.
        CanvasZOrder.INSTANCE.setEnabled(this.canvas, true);
    }

    @Override
    public final void disableZ() {
        CanvasZOrder.INSTANCE.setEnabled(this.canvas, false);
    }
}
