/*
 * Consumes sample input without keeping it: reads land in a reused scratch buffer, skips only
 * advance the data position, and the metadata and format callbacks ignore their arguments.
 */
package o;

import java.io.EOFException;
import java.io.IOException;

// Reads incoming sample data into a scratch buffer and discards it.
public final class DiscardingSampleSink implements SampleSink {
    private final byte[] buffer = new byte[4096];

    @Override
    public final int readSamples(ByteReader reader, int length, boolean allowEndOfInput, int part) throws IOException {
        // Caps each read at the buffer size, so a request for 10000 bytes reads at most 4096 and
        // the caller must loop.
        int min = Math.min(this.buffer.length, length);
        int read = reader.read(this.buffer, 0, min);
        // End of input is reported as -1 only when allowed; otherwise it throws.
        if (read == -1) {
            if (!allowEndOfInput) {
                throw new EOFException();
            }
            return -1;
        }
        return read;
    }

    @Override
    public final void skipSamples(PositionedBuffer data, int length, int part) {
        data.setPosition(data.position + length);
    }

    @Override
    public final void onSampleMetadata(long time, int flags, int size, int offset, SampleSink.Extra extra) {
    }

    @Override
    public final void setFormat(SampleFormat format) {
    }
}
