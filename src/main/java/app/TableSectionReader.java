/*
 * Reassembles length-prefixed table sections from packet payloads and passes each complete section
 * to the delegate SectionConsumer. consume gathers a three-byte header into its own buffer,
 * derives the section length, grows the buffer if needed, then copies body bytes across as many
 * calls as it takes. A flag set by init, seek, a stuffing byte or a failed CRC makes it drop data
 * until a packet marked as a payload start arrives. headerCount counts every byte of the current
 * section gathered so far, not just the header bytes.
 */
package app;

import java.util.Arrays;

public final class TableSectionReader implements PayloadReader {
    private final SectionConsumer delegate;
    private final ByteReader buffer;
    private boolean needsReset;
    private boolean lastChunk;
    private int headerCount;
    private int blockLength;

    public TableSectionReader(SectionConsumer delegate) {
        this.delegate = delegate;
        this.buffer = new ByteReader(32);
    }

    @Override
    public final void init(StreamFormat format, ReaderOutput output, PayloadReader.IdGenerator idGenerator) {
        this.delegate.init(format, output, idGenerator);
        // Makes the reader wait for a payload start, so it never begins in the middle of a
        // section.
        this.needsReset = true;
    }

    @Override
    public final void seek() {
        this.needsReset = true;
    }

    @Override
    public final void consume(ByteReader data, int packetFlags) {
        // Bit 0 of the flags marks a payload start, whose first byte is a pointer to the first new
        // section, e.g. a pointer of 5 read at position 4 gives start 10.
        boolean payloadUnitStartIndicator = (packetFlags & 1) != 0;
        int pesPayloadStartPosition = -1;
        if (payloadUnitStartIndicator) {
            data.checkAvailable(1);
            int pointerField = data.data[data.position++] & 255;
            pesPayloadStartPosition = data.position + pointerField;
        }
        if (this.needsReset) {
            // While resyncing, packets without a payload start are dropped whole; once one
            // arrives, the bytes before the pointed start are skipped and a fresh section begins.
            if (!payloadUnitStartIndicator) {
                return;
            }
            this.needsReset = false;
            data.setPosition(pesPayloadStartPosition);
            this.headerCount = 0;
        }
        while (Math.max((int) (data.limit - data.position), 0) > 0) {
            int i = this.headerCount;
            if (i < 3) {
                if (i == 0) {
                    data.checkAvailable(1);
                    // Peeks the next byte and steps back, so that byte is still copied as the
                    // first header byte.
                    int nextByte = data.data[data.position++] & 255;
                    data.setPosition(data.position - 1);
                    // A leading 0xFF byte is stuffing; wait for the next payload start.
                    if (nextByte == 255) {
                        this.needsReset = true;
                        return;
                    }
                }
                // Takes at most what is left of the three header bytes, so a header split over
                // packets is joined across calls.
                int headerBytesToRead = Math.min(Math.max((int) (data.limit - data.position), 0), 3 - this.headerCount);
                data.checkAvailable(headerBytesToRead);
                System.arraycopy(data.data, data.position, this.buffer.data, this.headerCount, headerBytesToRead);
                data.position += headerBytesToRead;
                if (((this.headerCount += headerBytesToRead) != 3)) {
                    continue;
                }
                this.buffer.setPosition(0);
                this.buffer.setLimit(3);
                // Limit 3 bounds the header reads, and position 1 skips the first header byte,
                // which is not read here.
                this.buffer.setPosition(1);
                this.buffer.checkAvailable(1);
                byte sectionSyntaxByte = this.buffer.data[this.buffer.position++];
                this.buffer.checkAvailable(1);
                int secondSectionLengthByte = this.buffer.data[this.buffer.position++] & 255;
                // The top bit of the second byte sets lastChunk, which turns on the CRC check. Its
                // low four bits and the third byte form a 12-bit length that counts only the bytes
                // after the header, hence the added 3; e.g. 0xB0 0x0D gives lastChunk true and
                // blockLength 16.
                this.lastChunk = (sectionSyntaxByte & 128) != 0;
                this.blockLength = ((sectionSyntaxByte & 15) << 8 | secondSectionLengthByte) + 3;
                int currentCapacity = this.buffer.data.length;
                int requiredCapacity = this.blockLength;
                if (currentCapacity < requiredCapacity) {
                    byte[] grownBuffer = this.buffer.data;
                    // Grows to at least double, capped at 4098, which is the largest possible
                    // blockLength (0xFFF plus 3), so the cap never leaves the buffer short; e.g.
                    // 32 bytes with length 100 grows to 100.
                    int copyLength = Math.min(4098, Math.max(requiredCapacity, grownBuffer.length * 2));
                    if (copyLength > this.buffer.data.length) {
                        this.buffer.data = Arrays.copyOf(this.buffer.data, copyLength);
                    }
                }
                continue;
            }
            // Copies body bytes up to the section end; a section split over packets resumes here
            // with headerCount as the write offset.
            int bytesToRead = Math.min(Math.max((int) (data.limit - data.position), 0), this.blockLength - this.headerCount);
            data.checkAvailable(bytesToRead);
            System.arraycopy(data.data, data.position, this.buffer.data, this.headerCount, bytesToRead);
            data.position += bytesToRead;
            if (((this.headerCount += bytesToRead) == this.blockLength)) {
                if (lastChunk) {
                    // The CRC-32 over the whole block, trailer included, must be zero.
                    int crc32 = MediaUtil.crc32(buffer.data, 0, blockLength, -1);
                    if (crc32 != 0) {
                        needsReset = true;
                        return;
                    }
                    // Hides the four CRC bytes from the delegate; sections without the flag are
                    // passed at full length.
                    buffer.setLimit(blockLength - 4);
                } else {
                    buffer.setLimit(blockLength);
                }
                buffer.setPosition(0);
                delegate.consume(buffer);
                // Resetting to zero lets any bytes left in this packet start the next section's
                // header.
                headerCount = 0;
            }
        }
    }
}
