/*
 * Maps a descendant view's local bounds into an ancestor's coordinate space. mapDescendantRect
 * builds one matrix that chains each view's position, each parent's scroll and each view's own
 * transform, then maps the rectangle through it and rounds back to integers. The Matrix and RectF
 * are cached per thread, so repeated calls on one thread allocate nothing after the first.
 */
package app;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class DescendantRectHelper {
    private static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
    private static final ThreadLocal<RectF> rectCache = new ThreadLocal<>();

    // Maps the bounds of a descendant view into the coordinate space of the given ancestor
    public static void mapDescendantRect(ViewGroup viewGroup, View view, Rect rect) {
        rect.set(0, 0, view.getWidth(), view.getHeight());
        ThreadLocal<Matrix> matrixHolder = matrixCache;
        Matrix matrix = matrixHolder.get();
        if (matrix == null) {
            matrix = new Matrix();
            matrixHolder.set(matrix);
        } else {
            // The cached matrix still holds the previous call's transform, so it must be cleared
            // before accumulating again.
            matrix.reset();
        }
        accumulateTransform(viewGroup, view, matrix);
        ThreadLocal<RectF> rectHolder = rectCache;
        RectF rectF = rectHolder.get();
        if (rectF == null) {
            rectF = new RectF();
            rectHolder.set(rectF);
        }
        rectF.set(rect);
        matrix.mapRect(rectF);
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values; for
        // example, 10.4 gives 10 and 10.6 gives 11.
        rect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }

    /**
     * Recurses up to the child of the ancestor first, then pre-multiplies on the way back down. It
     * also stops at any parent that is not a View, so a view outside the ancestor is mapped up to
     * its root.
     */
    private static void accumulateTransform(ViewParent viewParent, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if ((parent instanceof View) && parent != viewParent) {
            ViewParent parentR = (ViewParent) parent;
            accumulateTransform(viewParent, (View) parent, matrix);
            // The parent's scroll shifts its children, so its offsets are subtracted before the
            // child's own position is applied.
            matrix.preTranslate((float) (-((View) parentR).getScrollX()), (float) (-((View) parentR).getScrollY()));
        }
        matrix.preTranslate((float) view.getLeft(), (float) view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
