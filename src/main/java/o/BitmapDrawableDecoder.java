/*
 * Encodes a drawable resource by taking the Bitmap out of its BitmapDrawable, wrapping it with the
 * bitmap pool, and passing it to a bitmap encoder. The encode mode is passed through from that
 * encoder unchanged.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;

public final class BitmapDrawableDecoder implements BitmapTransformer {
    private final BitmapStore bitmapPool;
    private final BitmapTransformer<Bitmap> decoder;

    public BitmapDrawableDecoder(BitmapStore bitmapPool, BitmapTransformer<Bitmap> decoder) {
        this.bitmapPool = bitmapPool;
        this.decoder = decoder;
    }

    @Override
    public final boolean encode(Object source, File destination, LoadOptions options) {
        // The source must be a ResourceHandle whose content is a BitmapDrawable; anything else
        // fails with ClassCastException.
        return decoder.encode(new BitmapResourceHandle(((BitmapDrawable) ((ResourceHandle)source).get()).getBitmap(), bitmapPool), destination, options);
    }

    @Override
    public final EncodeMode transform(LoadOptions options) {
        return decoder.transform(options);
    }
}
