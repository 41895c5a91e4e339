/*
 * Wraps another BitmapSource so that each bitmap it loads or decodes goes through a
 * BitmapPostProcessor built from this loader, with the transform run on DirectExecutor.INSTANCE.
 */
package o;

import android.graphics.Bitmap;
import android.net.Uri;

public final class BitmapLoader implements BitmapSource {
    private final BitmapSource source;
    final int size;
    final boolean cacheEnabled;

    public BitmapLoader(BitmapSource source, int size) {
        this.source = source;
        this.size = size;
        // Every instance made by this constructor has caching switched on.
        this.cacheEnabled = true;
    }

    @Override
    public final AsyncResult<Bitmap> loadBitmap(Uri uri) {
      return AsyncResults.transform(this.source.loadBitmap(uri), new BitmapPostProcessor(this), DirectExecutor.INSTANCE);
    }

    @Override
    public final AsyncResult<Bitmap> loadBitmap(BitmapRequest request) {
        AsyncResult result = this.source.loadBitmap(request);
      // Unlike the other two methods, a null result from the source is returned as null instead of
      // being handed to transform.
      return result != null ? AsyncResults.transform(result, new BitmapPostProcessor(this), DirectExecutor.INSTANCE) : null;
    }

  @Override
  public final AsyncResult<Bitmap> decodeBytes(byte[] bytes) {
    return AsyncResults.transform(this.source.decodeBytes(bytes), new BitmapPostProcessor(this), DirectExecutor.INSTANCE);
  }

}
