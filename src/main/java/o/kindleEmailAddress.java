/*
 * Decodes an ImageDecoder.Source into a Bitmap using the supplied header listener. It wraps the
 * bitmap, together with this decoder's single PagedListEpoxyController, in an
 * isMyTakeSentToBranch. An IOException from decodeBitmap propagates to the caller.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

public final class kindleEmailAddress extends generalGuideIsShown<Bitmap> {
    private final getCurrentData controller = new PagedListEpoxyController();

    @Override
    public final withModels<Bitmap> decode(ImageDecoder.Source source, ImageDecoder.OnHeaderDecodedListener onHeaderDecodedListener) throws IOException {
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, onHeaderDecodedListener);
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            bitmap.getWidth();
            bitmap.getHeight();
        }
        return new isMyTakeSentToBranch(bitmap, this.controller);
    }
}
