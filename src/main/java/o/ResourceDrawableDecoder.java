/*
 * Decodes data into a BitmapDrawable resource by running a wrapped Bitmap decoder. Its result is
 * then wrapped in a DeferredDrawableResource built with the given Resources. canDecode is
 * delegated unchanged, so this decoder accepts exactly the inputs the inner decoder accepts.
 */
package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

public final class ResourceDrawableDecoder<DataType> implements DataDecoder<DataType, BitmapDrawable> {
    private final DataDecoder<DataType, Bitmap> bitmapDecoder;
    private final Resources resources;

    public ResourceDrawableDecoder(Resources resources, DataDecoder<DataType, Bitmap> decoder) {
        // Both arguments are required; a null resources or decoder fails at construction with the
        // same message.
        if (resources == null) {
            throw new NullPointerException("Argument must not be null");
        } else {
            this.resources = resources;
            if (decoder == null) {
                throw new NullPointerException("Argument must not be null");
            } else {
                this.bitmapDecoder = decoder;
            }
        }
    }

    @Override
    public final boolean canDecode(DataType data, LoadOptions options) throws IOException {
        return this.bitmapDecoder.canDecode(data, options);
    }

    @Override
    public final ResourceHandle<BitmapDrawable> decode(DataType data, int width, int height, LoadOptions options) throws IOException {
        ResourceHandle<Bitmap> bitmapResource = this.bitmapDecoder.decode(data, width, height, options);
        // A null result from the inner decoder is returned as null rather than being wrapped.
        if (bitmapResource == null) {
            return null;
        }
        return new DeferredDrawableResource(this.resources, bitmapResource);
    }
}
