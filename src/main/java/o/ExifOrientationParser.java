/*
 * Image header parser that only handles orientation. Both getType overloads report UNKNOWN, and
 * getOrientation reads the Orientation tag from the stream through ActivityRecreator2.
 */
package o;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ExifOrientationParser implements ImageHeaderParser {
    @Override
    public final ImageHeaderParser.ImageType getType(InputStream inputStream) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public final ImageHeaderParser.ImageType getType(ByteBuffer byteBuffer) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public final int getOrientation(InputStream inputStream, NoOpControllerHelper helper) throws IOException {
        int asBinder = new ActivityRecreator2(inputStream).asBinder("Orientation");
        // A tag value of 0 maps to -1. Any other value is returned exactly as read.
        if (asBinder == 0) {
            return -1;
        }
        return asBinder;
    }
}
