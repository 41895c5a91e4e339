/*
 * Base decoder that accepts only input whose data is an array-backed ByteBuffer at position 0 with
 * array offset 0, then passes it to the subclass decode.
 */
package app;

import java.nio.ByteBuffer;

public abstract class SimpleBufferDecoder implements BufferDecoder {
    protected abstract DecodedData decode(InputBuffer inputBuffer, ByteBuffer byteBuffer);

    @Override // app.BufferDecoder
    public final DecodedData decode(InputBuffer inputBuffer) {
        ByteBuffer byteBuffer = (ByteBuffer) inputBuffer.data;
        // Any other layout throws IllegalArgumentException before subclass code runs.
        if (byteBuffer.position() != 0 || !byteBuffer.hasArray() || byteBuffer.arrayOffset() != 0) {
            throw new IllegalArgumentException();
        }
        return decode(inputBuffer, byteBuffer);
    }
}
