/*
 * Buffers bytes bound for a wrapped stream in a 64 KiB array borrowed from an ArrayRecycler. The
 * array is written out when it fills, on flush or on close. A write of at least a full buffer goes
 * straight to the wrapped stream when nothing is pending. close flushes, closes the wrapped stream
 * and returns the array to the recycler, after which buffer is null and any write would fail.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;

public final class BufferedChunkOutputStream extends OutputStream
{
    private byte[] buffer;
    private int position;
    private final OutputStream out;
    private ArrayRecycler helper;

    public BufferedChunkOutputStream(OutputStream outputStream, ArrayRecycler helper) {
        out = outputStream;
        this.helper = helper;
        buffer = helper.get(65536, byte[].class);
    }

    @Override
    public final void write(int b) throws IOException {
        buffer[position++] = (byte) b;
        flushIfFull();
    }

    @Override
    public final void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    @Override
    public final void write(byte[] data, int off, int length) throws IOException {
        int written = 0;
        do {
            int remaining = length - written;
            int offset = off + written;
            // Large writes bypass the buffer when nothing is pending
            if (position == 0 && remaining >= buffer.length) {
                out.write(data, offset, remaining);
                return;
            }
            // Copies only what fits: with position 65000 and 2000 bytes remaining, 536 are copied
            // and flushed, and the loop copies the other 1464.
            int toWrite = Math.min(remaining, buffer.length - position);
            System.arraycopy(data, offset, buffer, position, toWrite);
            position += toWrite;
            written += toWrite;
            flushIfFull();
        } while (written < length);
    }

    @Override
    public final void flush() throws IOException {
        if (position > 0) {
            out.write(buffer, 0, position);
            position = 0;
        }
        out.flush();
    }

    private void flushIfFull() throws IOException {
        // Only a completely full buffer is written here; partial contents wait for flush or close.
        if (position != buffer.length || position <= 0) {
            return;
        }
        out.write(buffer, 0, position);
        position = 0;
    }

    @Override
    public final void close() throws IOException {
        try {
            flush();
        } finally {
            out.close();
        }
        // This is reached only if both flush and out.close succeed, so a failing close keeps the
        // array. The null check keeps a second close from returning it twice.
        if (buffer != null) {
            helper.put(buffer);
            buffer = null;
        }
    }
}
