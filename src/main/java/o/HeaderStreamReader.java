/*
 * Reads a length-prefixed binary stream: a UTF-8 JSON header decoded by Gson into StreamHeader,
 * and chunks read one per call. Each method consumes its own prefix and body from the same
 * InputStream, so calls must follow the stream's layout. Both rely on readFully, which returns
 * exactly the requested count or throws.
 */
package o;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class HeaderStreamReader {
    private final InputStream input;
    private final Gson gson;

    public HeaderStreamReader(InputStream inputStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inputStream, "");
        this.input = inputStream;
        this.gson = new Gson();
    }

    public final StreamHeader readHeader() throws IOException {
        // The JSON header is prefixed by its length as a 4-byte little-endian int
        byte[] bytes = readFully(ByteBuffer.wrap(readFully(4)).order(ByteOrder.LITTLE_ENDIAN).getInt());
        String json = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
        Object header = this.gson.fromJson(json, StreamHeader.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(header, "");
        return (StreamHeader) header;
    }

    public final byte[] readChunk() throws IOException {
        // Chunks are prefixed by an unsigned 2-byte little-endian length; 0 means no chunk
        int i = ByteBuffer.wrap(readFully(2)).order(ByteOrder.LITTLE_ENDIAN).getShort() & Character.MAX_VALUE;
        // Because of the mask, bytes FF FF give 65535, not -1; a zero length yields null to the
        // caller.
        if (i == 0) {
            return null;
        }
        return readFully(i);
    }

    private final byte[] readFully(int i) throws IOException {
        // A length of zero returns an empty array.
        if (i < 0) {
            throw new IOException("Invalid length: " + i);
        }
        // Grow with the data actually received rather than the declared length
        byte[] bArr = new byte[Math.min(i, 8192)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(bArr.length);
        int i2 = 0;
        while (i2 < i) {
            // Each read asks for at most the remaining count, so nothing past the requested length
            // is consumed.
            int read = this.input.read(bArr, 0, Math.min(bArr.length, i - i2));
            if (read != -1) {
                out.write(bArr, 0, read);
                i2 += read;
            } else {
                // A stream that ends short of the count throws instead of returning partial data.
                throw new EOFException("Unexpected end of stream");
            }
        }
        return out.toByteArray();
    }
}
