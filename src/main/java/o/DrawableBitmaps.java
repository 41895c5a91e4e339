/*
 * Turns a drawable's current state into a bitmap resource. A bitmap drawable lends its own bitmap,
 * an animatable drawable gives no result, and any other drawable is drawn onto a new ARGB_8888
 * bitmap taken from the provider. The returned holder is tied to the provider only when the bitmap
 * was drawn here; otherwise it gets a callback that ignores the bitmap.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.concurrent.locks.Lock;

final class DrawableBitmaps {
    /**
     * Callback whose asInterface does nothing, given to holders of bitmaps this class did not
     * allocate.
     */
    private static final BitmapProvider NO_OP_CALLBACK = new PagedListEpoxyController() {
        @Override
        public final void asInterface(Bitmap bitmap) {
        }
    };

    static PooledResource<Bitmap> toBitmapResource(BitmapProvider paramBitmapProvider, Drawable paramDrawable, int paramInt1, int paramInt2) {
        Bitmap bitmap;
        int i = 0;
        // getCurrent resolves to the state actually shown, so a state-list drawable is converted
        // by its active child.
        Drawable drawable = paramDrawable.getCurrent();
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (!(drawable instanceof Animatable)) {
            bitmap = drawToBitmap(paramBitmapProvider, drawable, paramInt1, paramInt2);
            i = 1;
        } else {
            bitmap = null;
        }
        // Only bitmaps drawn here are handed back to the provider.
        if (i == 0) {
            paramBitmapProvider = NO_OP_CALLBACK;
        }
        // Null when the drawable is animatable or could not be sized.
        return (bitmap == null) ? null : new BitmapHolder(bitmap, paramBitmapProvider);
    }

    private static Bitmap drawToBitmap(BitmapProvider paramBitmapProvider, Drawable paramDrawable, int paramInt1, int paramInt2) {
        // Without a requested size the drawable needs an intrinsic one.
        if ((paramInt1 != Integer.MIN_VALUE || paramDrawable.getIntrinsicWidth() > 0) && (paramInt2 != Integer.MIN_VALUE || paramDrawable.getIntrinsicHeight() > 0)) {
            // An intrinsic size wins over the requested one; for example a request of 100 by 100
            // with intrinsic width 48 and no intrinsic height gives a 48 by 100 bitmap.
            int i = paramInt1;
            if (paramDrawable.getIntrinsicWidth() > 0)
                i = paramDrawable.getIntrinsicWidth();
            paramInt1 = paramInt2;
            if (paramDrawable.getIntrinsicHeight() > 0)
                paramInt1 = paramDrawable.getIntrinsicHeight();
            // The shared draw lock is held while the bitmap is obtained and drawn, and the finally
            // block releases it even if drawing throws.
            Lock lock = BitmapLocks.drawLock();
            lock.lock();
            Bitmap bitmap = paramBitmapProvider.obtain(i, paramInt1, Bitmap.Config.ARGB_8888);
            try {
                Canvas canvas = new Canvas(bitmap);
                paramDrawable.setBounds(0, 0, i, paramInt1);
                paramDrawable.draw(canvas);
                // Detaches the bitmap from the canvas once drawing is done.
                canvas.setBitmap(null);
            } finally {
                lock.unlock();
            }
            return bitmap;
        }
        return null;
    }
}
