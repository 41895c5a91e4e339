/*
 * Stores a list of byte arrays on a MediaFormat as numbered codec-specific data buffers.
 */
package o;

import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.List;

public final class CodecSpecificData {
    public static void setCodecSpecificData(MediaFormat mediaFormat, List<byte[]> list) {
        for (int i = 0; i < list.size(); ++i) {
            // List index i becomes key csd-i, for example csd-0 then csd-1.
            mediaFormat.setByteBuffer("csd-".concat(String.valueOf(i)), ByteBuffer.wrap(list.get(i)));
        }
    }
}
