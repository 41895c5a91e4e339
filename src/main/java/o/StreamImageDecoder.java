/*
 * Decodes an image from an InputStream. The stream is turned into a platform ImageDecoder.Source
 * through getHeaderBar.onTransact, and decoding is delegated to a kindleEmailAddress with the
 * requested width, height and options.
 */
package o;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;

public final class StreamImageDecoder implements onVisibilityChanged {
    private final kindleEmailAddress decoder = new kindleEmailAddress();

    // Every stream is accepted.
    @Override
    public final boolean canDecode(Object source, hasDefaultId options) throws IOException {
        InputStream inputStream = (InputStream) source;
        return true;
    }

    @Override
    public final withModels getDefaultImpl(Object source, int width, int height, hasDefaultId options) throws IOException {
        InputStream inputStream = (InputStream) source;
        // ImageDecoder exists from API level 28 onward, so this path needs that level.
        ImageDecoder.Source createSource = ImageDecoder.createSource(getHeaderBar.onTransact(inputStream));
        return decoder.decode(createSource, width, height, options);
    }
}
