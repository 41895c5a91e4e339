/*
 * Declares a cache that stores bitmaps, looks them up by size and config, and trims or clears
 * them.
 */
package app;

import android.graphics.Bitmap;

public interface BitmapCache {
  void put(Bitmap bitmap);

  void clear();

  void trim(int level);

  Bitmap get(int width, int height, Bitmap.Config config);

  Bitmap acquire(int width, int height, Bitmap.Config config);
}
