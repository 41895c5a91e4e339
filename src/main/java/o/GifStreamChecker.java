/*
 * Decodes GIFs from an input stream by reading the whole stream into memory and handing the bytes
 * to a ByteBuffer decoder. isGif accepts a stream only when the gif-disabled option is false and
 * the header parsers detect the GIF type. A failed read gives a null resource rather than an
 * exception.
 */
package o;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class GifStreamChecker implements DataDecoder {
    private final List<ImageHeaderParser> parsers;
    private final DataDecoder<ByteBuffer, DecodedGif> decoder;
    private final NoOpControllerHelper arrayPool;

    public GifStreamChecker(List<ImageHeaderParser> list, DataDecoder<ByteBuffer, DecodedGif> converter, NoOpControllerHelper arrayPool) {
        this.parsers = list;
        this.decoder = converter;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean isGif(Object source, DecodeOptions options) throws IOException {
        InputStream stream = (InputStream) source;
        DecodeOption gifDisabled = BaseActivity.gifDisabled;
        // Falls back to the option's default value when it is not set
        return !(Boolean) (options.values.containsKey(gifDisabled) ? options.values.get(gifDisabled) : gifDisabled.defaultValue)
                && ImageTypes.detect(this.parsers, stream, this.arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final ResourceHandle decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        // The entire stream is buffered first, so memory use grows with the stream's length.
        byte[] bytes = readFully((InputStream) source);

        // Null means the read failed; it is passed on as a null resource instead of being decoded.
        if (bytes == null) {
            return null;
        } else {
            return decoder.decode(ByteBuffer.wrap(bytes), width, height, options);
        }
    }

    private static byte[] readFully(InputStream inputStream) {
        // Initial capacity and chunk size are both 16384 bytes; a 40000-byte stream needs at least
        // three reads before read returns -1.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);

        try {
            byte[] bytes = new byte[16384];
            while (true) {
                int read = inputStream.read(bytes);

                if (read == -1) {
                    break;
                }

                // read may fill only part of the buffer, so only the count it returned is written.
                byteArrayOutputStream.write(bytes, 0, read);
            }
            byteArrayOutputStream.flush();
        } catch (IOException unused) {
            return null;
        }

        return byteArrayOutputStream.toByteArray();
    }
}
