/*
 * Serves output in phases selected by bytesRead: positions 0 and 1 come from the wrapped stream,
 * the following positions come from EXIF_HEADER, position 31 is the orientation byte, and
 * everything later passes straight through. Both read methods branch on the same counter, so
 * single-byte and bulk reads can be mixed. Mark and reset are refused because the counter cannot
 * be rewound.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Inserts an EXIF segment carrying the given orientation after the first two bytes of the wrapped stream.
 */
public final class ExifOrientationStream extends FilterInputStream {
    // Stream position of the orientation value: the first two bytes, then EXIF_HEADER.
    private static final int ORIENTATION_OFFSET = 31;
    /**
     * Count of bytes handed out so far, which selects the phase; end-of-stream results do not
     * advance it.
     */
    private int bytesRead;
    private final byte orientation;
    private static final byte[] EXIF_HEADER = {-1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 0, 0, 0, 0, 8, 0, 1, 1, 18, 0, 2, 0, 0, 0, 1, 0};

    public ExifOrientationStream(InputStream inputStream, int i) {
        super(inputStream);
        // Accepts -1 through 8; any other value is rejected before a byte is read.
        if (i < -1 || i > 8) {
            throw new IllegalArgumentException("Cannot add invalid orientation: ".concat(String.valueOf(i)));
        }
        this.orientation = (byte) i;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final boolean markSupported() {
        return false;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final void mark(int i) {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final void reset() throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        int read;
        int i = this.bytesRead;
        if (i < 2 || i > ORIENTATION_OFFSET) {
            read = super.read();
        } else if (i == ORIENTATION_OFFSET) {
            // Orientation -1 is stored as byte 0xFF and the mask returns it as 255, so it is never
            // read as end of stream.
            read = this.orientation & 255;
        } else {
            read = EXIF_HEADER[i - 2] & 255;
        }
        if (read != -1) {
            this.bytesRead++;
        }
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int read;
        int i3 = this.bytesRead;
        if (i3 > ORIENTATION_OFFSET) {
            read = super.read(bArr, i, i2);
        } else if (i3 == ORIENTATION_OFFSET) {
            read = 1;
            bArr[i] = this.orientation;
        } else if (i3 < 2) {
            // Reads at most the bytes left before position 2, so the header starts exactly there.
            read = super.read(bArr, i, 2 - i3);
        } else {
            // For bytesRead 10 and i2 100, min(21, 100) copies 21 header bytes starting at index
            // 8, leaving bytesRead at 31.
            read = Math.min(ORIENTATION_OFFSET - i3, i2);
            System.arraycopy(EXIF_HEADER, this.bytesRead - 2, bArr, i, read);
        }
        if (read > 0) {
            this.bytesRead += read;
        }
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final long skip(long j) throws IOException {
        long skip = super.skip(j);
        if (skip > 0) {
            this.bytesRead = (int) (this.bytesRead + skip);
        }
        return skip;
    }
}
