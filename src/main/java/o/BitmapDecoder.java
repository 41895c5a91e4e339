/*
 * Decodes an image into a pending bitmap result; decodeImage prefers the source's bytes, falls
 * back to its uri, and returns null if neither is set.
 */
package o;

import android.graphics.Bitmap;
import android.net.Uri;

public interface BitmapDecoder
{
    PendingResult<Bitmap> decodeBytes(final byte[] bytes);
    
    PendingResult<Bitmap> decodeUri(final Uri uri);
    
    default PendingResult<Bitmap> decodeImage(final ImageSource source) {
        if (source.bytes != null) {
            return this.decodeBytes(source.bytes);
        }
        if (source.uri != null) {
            return this.decodeUri(source.uri);
        }
        return null;
    }
}
