/*
 * Finds "ID3"-marked tags at the current peek position of a MediaInput and decodes the first one.
 * peekMetadata calls seekMarker repeatedly. seekMarker slides a 10-byte window through the shared
 * buffer one byte at a time and records how many bytes it passed in skippedBytes. For the first
 * tag found, peekTagBytes gathers the whole tag for TagDecoder. Later tags only have their bodies
 * skipped. At the end, the peek position is left just past the last tag found.
 */
package app;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class TagScanner {
    /**
     * Holds the 10-byte search window. seekMarker enlarges it to 20 bytes after the first read.
     */
    private final ByteReader buffer = new ByteReader(10);
    /**
     * Set by seekMarker to the number of bytes searched before the marker, and read once per tag
     * by peekMetadata.
     */
    private int skippedBytes;

    public final TagMetadata peekMetadata(MediaInput input, TagDecoder.Filter filter, int maxSearchBytes) throws IOException {
        TagMetadata metadata = null;
        int totalLength = 0;
        while (seekMarker(input, maxSearchBytes)) {
            int headerStart = this.buffer.position;
            ByteReader reader = this.buffer;
            // The header's size field follows its first six bytes.
            reader.setPosition(reader.position + 6);
            int bodySize = this.buffer.readSize();
            // Rejecting sizes above Integer.MAX_VALUE minus 10 keeps bodySize plus 10 from
            // overflowing an int.
            if (bodySize < 0 || bodySize > Integer.MAX_VALUE - 10) {
                throw new IOException("Invalid tag size: " + bodySize);
            }
            int tagLength = bodySize + 10;
            if (metadata == null) {
                byte[] tagBytes = peekTagBytes(input, this.buffer.data, headerStart, tagLength);
                metadata = new TagDecoder(filter).decode(tagBytes, tagLength);
            } else {
                // The 10 header bytes were already peeked during the search, so only the body
                // needs to be skipped.
                input.advancePeek(bodySize);
            }
            // For example, a tag found after 2 skipped bytes with a 100-byte body adds 2 + 110 =
            // 112.
            totalLength += this.skippedBytes + tagLength;
        }
        // Rewinds the peek position, then advances by the summed skipped bytes and tag lengths.
        input.resetPeek();
        input.advancePeek(totalLength);
        return metadata;
    }

    // Grows the tag buffer as the body is peeked, so its size follows the bytes actually present.
    private static byte[] peekTagBytes(MediaInput input, byte[] header, int headerStart, int tagLength) throws IOException {
        // The first allocation is capped at 4096, so a large declared size is not allocated all at
        // once. A tagLength of 10000 grows the array 4096 → 8192 → 10000.
        byte[] tagBytes = new byte[Math.min(tagLength, 4096)];
        System.arraycopy(header, headerStart, tagBytes, 0, 10);
        int filled = 10;
        while (filled < tagLength) {
            if (filled == tagBytes.length) {
                // Doubling is done in long arithmetic so it cannot overflow before being capped at
                // tagLength.
                tagBytes = Arrays.copyOf(tagBytes, (int) Math.min((long) tagLength, 2L * tagBytes.length));
            }
            int count = tagBytes.length - filled;
            input.peekFully(tagBytes, filled, count);
            filled += count;
        }
        return tagBytes;
    }

    // Slides over the input one byte at a time, looking for the tag marker.
    private boolean seekMarker(MediaInput input, int maxSearchBytes) throws IOException {
        int searched = 0;
        do {
            // Window example: with searched = 3, the window is indices 3 to 12, and the one new
            // byte lands at index 12.
            int offset = searched % 10;
            int end = offset + 10;
            int readLength = 10;
            if (offset == 0 && searched != 0) {
                // Move the last nine bytes back to the start of the buffer.
                System.arraycopy(this.buffer.data, 10, this.buffer.data, 0, 9);
            }
            if (searched != 0) {
                // After the first full read of 10 bytes, each step peeks just one new byte.
                readLength = 1;
            }
            try {
                input.peekFully(this.buffer.data, end - readLength, readLength);
            } catch (EOFException e) {
                // Running out of input before a marker appears ends the search as not found.
                return false;
            }
            this.buffer.setPosition(offset);
            this.buffer.setLimit(end);
            ByteReader reader = this.buffer;
            if (Math.max(reader.limit - reader.position, 0) < 3) {
                throw new IndexOutOfBoundsException(new StringBuilder("position=").append(reader.position)
                        .append(", limit=").append(reader.limit).toString());
            }
            int marker = reader.readUnsignedInt24();
            // Rewinds the position so readInt reads from the start of the window.
            reader.position -= 3;
            // "ID3" as a 24-bit big-endian value
            if (marker == 4801587) {
                this.skippedBytes = searched;
                return true;
            }
            // If the window starts with a recognized frame header, the search stops without a
            // marker.
            if (FrameHeaders.getFrameSize(this.buffer.readInt()) != -1) {
                return false;
            }
            if (searched == 0) {
                ByteReader growing = this.buffer;
                // Later windows reach index 19, so the buffer must hold 20 bytes.
                if (20 > growing.data.length) {
                    growing.data = Arrays.copyOf(growing.data, 20);
                }
            }
        } while (++searched <= maxSearchBytes);
        return false;
    }
}
