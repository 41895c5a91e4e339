/*
 * Receives the stages of an image load: a placeholder while it is prepared, the loaded bitmap with
 * its source, or the failure with an error drawable.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface ImageLoadListener {
   void onBitmapFailed(Exception exception, Drawable errorDrawable);

   void onBitmapLoaded(Bitmap bitmap, ImageLoader.LoadSource source);

   void onPrepareLoad(Drawable placeholder);
}
