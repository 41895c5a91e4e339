/*
 * Bitmap transform that shrinks images larger than the configured limit so that both sides fit
 * within it, keeping the aspect ratio, and on API 31 and up can turn the result into a shared
 * bitmap.
 */
package o;

import android.graphics.Bitmap;
import android.os.Build;

public final class callStartTransitionListener implements getFirstInstalledVersion {
   public final findFragmentByWho config;

   public final Object apply(Object input) {
      Bitmap bitmap = (Bitmap) input;
      // The smaller of the two ratios sets the scale: with a limit of 100, a 400x200 bitmap gets
      // min(0.25, 0.5) = 0.25 and becomes 100x50; bitmaps within the limit pass through unchanged.
      bitmap = (bitmap.getWidth() > this.config.getDefaultImpl || bitmap.getHeight() > this.config.getDefaultImpl) ? Bitmap.createScaledBitmap(bitmap, (int) ((float) bitmap.getWidth() * Math.min((float) this.config.getDefaultImpl / (float) bitmap.getWidth(), (float) this.config.getDefaultImpl / (float) bitmap.getHeight())), (int) ((float) bitmap.getHeight() * Math.min((float) this.config.getDefaultImpl / (float) bitmap.getWidth(), (float) this.config.getDefaultImpl / (float) bitmap.getHeight())), true) : bitmap;
      // Bitmap.asShared exists only from API 31, hence the version check alongside the config
      // flag.
      if (this.config.onTransact && Build.VERSION.SDK_INT >= 31) {
         bitmap = bitmap.asShared();
      }

      return bitmap;
   }

   public callStartTransitionListener(findFragmentByWho config) {
      this.config = config;
   }
}
