/*
 * Transition helpers. createSnapshot renders a view into an ImageView placed at the view's bounds
 * in sceneRoot coordinates. mergeAnimators combines two animators, either of which may be null.
 * The snapshot maps the view's size through a matrix into sceneRoot space and draws the view
 * scaled to at most 1048576 pixels. It then measures and lays out the ImageView exactly at the
 * mapped bounds. On API 28 and above the drawing is recorded into a Picture; below that it goes
 * straight into an ARGB_8888 bitmap.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

final class ViewSnapshots {
    private static final boolean canRecordPicture;

    static {
        // Computed once at class load from the running SDK level.
        canRecordPicture = Build.VERSION.SDK_INT >= 28;
    }

    static View createSnapshot(ViewGroup sceneRoot, View view, View parent) {
        Matrix matrix = new Matrix();
        // Starts from the negated parent scroll, then applies the view's toGlobal and sceneRoot's
        // toLocal transforms.
        matrix.setTranslate(-((float) parent.getScrollX()), -((float) parent.getScrollY()));
        MatrixTransforms.toGlobal(view, matrix);
        MatrixTransforms.toLocal(sceneRoot, matrix);
        RectF bounds = new RectF(0.0f, 0.0f, view.getWidth(), view.getHeight());
        // bounds becomes the view's rectangle in sceneRoot space; its rounded edges set the
        // ImageView's final layout.
        matrix.mapRect(bounds);
        int left = Math.round(bounds.left);
        int top = Math.round(bounds.top);
        int right = Math.round(bounds.right);
        int bottom = Math.round(bounds.bottom);
        ImageView snapshot = new ImageView(view.getContext());
        snapshot.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        boolean attached = view.isAttachedToWindow();
        boolean rootAttached;
        if (sceneRoot != null && sceneRoot.isAttachedToWindow()) {
            rootAttached = true;
        } else {
            rootAttached = false;
        }
        android.graphics.Bitmap bitmap = null;
        // The view is drawn only if it or sceneRoot is attached; otherwise the ImageView gets no
        // bitmap but is still sized and laid out.
        if (attached || rootAttached) {
            int childIndex = 0;
            ViewGroup originalParent = null;
            // A detached view is moved into sceneRoot's overlay so it can be drawn, and its parent
            // and index are kept for restoring it; it must have a ViewGroup parent.
            if (!attached) {
                ViewGroup currentParent = (ViewGroup) view.getParent();
                childIndex = currentParent.indexOfChild(view);
                androidx.core.view.ViewCompat.addOverlayView(sceneRoot, view);
                originalParent = currentParent;
            }
            int width = Math.round(bounds.width());
            int height = Math.round(bounds.height());
            // A zero or negative width or height skips drawing and leaves bitmap null.
            if (width > 0 && height > 0) {
                // Scales down so the snapshot holds at most 1048576 pixels.
                float ratio = 1048576F / (float) (width * height);
                // For example, 2048×1024 gives 2097152 pixels and a ratio of 0.5, so the bitmap is
                // 1024×512; a 500×500 view keeps scale 1.
                float scale = Math.min(1.0F, ratio);
                int bitmapWidth = Math.round((float) width * ((float) (scale)));
                int bitmapHeight = Math.round((float) height * ((float) (scale)));
                // The translation moves the bounds' corner to the origin before scaling, so the
                // view exactly fills the smaller bitmap.
                matrix.postTranslate(-bounds.left, -bounds.top);
                matrix.postScale(scale, scale);
                if (canRecordPicture) {
                    Picture picture = new Picture();
                    Canvas canvas = picture.beginRecording(bitmapWidth, bitmapHeight);
                    ((Canvas) (canvas)).concat(matrix);
                    view.draw(canvas);
                    picture.endRecording();
                    bitmap = PictureHelper.toBitmap(picture);
                } else {
                    bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, android.graphics.Bitmap.Config.ARGB_8888);
                    Canvas bitmapCanvas = new Canvas(bitmap);
                    ((Canvas) (bitmapCanvas)).concat(matrix);
                    view.draw(bitmapCanvas);
                }
            }
            // The view leaves the overlay before it is re-added at its old index, because a view
            // can have only one parent.
            if (!attached) {
                sceneRoot.getOverlay().remove(view);
                originalParent.addView(view, childIndex);
            }
        }
        if (bitmap != null) {
            snapshot.setImageBitmap(bitmap);
        }
        // EXACTLY measure specs fix the ImageView to the rounded bounds' size, and CENTER_CROP
        // stretches the possibly downscaled bitmap to fill it.
        snapshot.measure(android.view.View.MeasureSpec.makeMeasureSpec(right - left, 0x40000000), android.view.View.MeasureSpec.makeMeasureSpec(bottom - top, 0x40000000));
        snapshot.layout(left, top, right, bottom);
        return snapshot;
    }

    static Animator mergeAnimators(Animator first, Animator second) {
        // Returns the other animator when one is null (null if both are), and otherwise an
        // AnimatorSet that plays both together.
        if (!(first == null)) {
            if ((second == null)) {
                return first;
            } else {
                AnimatorSet set = new AnimatorSet();
                set.playTogether(new Animator[] {
                    first, second
                });
                return set;
            }
        } else {
            return second;
        }
    }

    static class PictureHelper {

        /**
         * Bitmap.createBitmap(Picture) exists only from API 28, which is why callers check
         * canRecordPicture first.
         */
        static Bitmap toBitmap(Picture picture) {
            return Bitmap.createBitmap(picture);
        }
    }

}
