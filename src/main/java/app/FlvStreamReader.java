/*
 * Parses an FLV stream as a resumable state machine: read() moves through file header, skip, block
 * header and block body states, and hands audio, video and metadata block bodies to per-type
 * readers. Readers for block types 8 and 9 are created lazily from the file header flags and
 * register tracks with the MediaOutput given to setTracker, so setTracker must be called before
 * reading. Seek information is emitted once: an index built from a type-18 metadata block if one
 * with a duration arrives first, otherwise a non-seekable marker. Block times are rebased so the
 * first consumed block starts at zero unless the metadata supplies a duration.
 */
package app;

import java.io.IOException;

public final class FlvStreamReader implements StreamReader {
    /**
     * Type byte of the current block; state 4 dispatches 8, 9 and 18 and skips the rest.
     */
    private int blockType;
    /**
     * Body length in bytes, from the block header's 24-bit size field.
     */
    private int chunkSize;
    /**
     * Holds the 11-byte block header read in state 3.
     */
    private final ByteReader blockData = new ByteReader(11);
    /**
     * Holds the 9-byte file header read in state 1.
     */
    private final ByteReader blockHeader = new ByteReader(9);
    /**
     * Peek buffer used only by checkHeader.
     */
    private final ByteReader header = new ByteReader(4);
    private final ByteReader scratch = new ByteReader();
    /**
     * Holds the current block's 32-bit time field multiplied by 1000.
     */
    private long durationUs;
    private boolean started;
    private AudioTagReader primaryDecoder;
    /**
     * Bytes that state 2 skips before the next block header.
     */
    private int pendingBytes;
    private VideoTagReader secondaryDecoder;
    /**
     * Offset added to block times once started; set to minus the first consumed block's time when
     * the metadata gives no duration.
     */
    private long startTimeUs;
    // 1: file header, 2: skip bytes, 3: block header, 4: block body
    private int state = 1;
    private MediaOutput tracker;
    /**
     * Set once seek info has gone to the tracker; after that, type-18 blocks are skipped.
     */
    private boolean trackWritten;
    private final MetadataTagReader timing = new MetadataTagReader();

    static {
        StreamReaderFactory factory = () -> new StreamReader[]{new FlvStreamReader()};
    }

    @Override
    public final void close() {
    }

    /**
     * Fills scratch with exactly chunkSize body bytes and returns it; a short buffer grows to the
     * larger of double its length and the size, e.g. 100 bytes grows to 200 for a 150-byte chunk
     * and to 300 for a 300-byte chunk.
     */
    private ByteReader read(MediaInput input) throws IOException {
        int size = this.chunkSize;
        if (size > this.scratch.data.length) {
            ByteReader buffer = this.scratch;
            byte[] oldData = buffer.data;
            buffer.data = new byte[Math.max(oldData.length << 1, size)];
            buffer.limit = 0;
            buffer.position = 0;
        } else {
            this.scratch.setPosition(0);
        }
        this.scratch.setLimit(this.chunkSize);
        input.readFully(this.scratch.data, 0, this.chunkSize);
        return this.scratch;
    }

    @Override
    public final boolean checkHeader(MediaInput input) throws IOException {
        input.peekFully(this.header.data, 0, 3);
        this.header.setPosition(0);
        // 0x464C56 is the ASCII signature "FLV"
        if (this.header.readUnsignedInt24() != 4607062) {
            return false;
        }
        input.peekFully(this.header.data, 0, 2);
        this.header.setPosition(0);
        // Rejects the input when the peeked byte has any bit of mask 250 set.
        if ((this.header.readUnsignedByte() & 250) != 0) {
            return false;
        }
        input.peekFully(this.header.data, 0, 4);
        this.header.setPosition(0);
        int headerSize = this.header.readInt();
        // Peeking restarts from the start of the input and skips headerSize bytes; the four bytes
        // found there must read as zero.
        input.resetPeek();
        input.advancePeek(headerSize);
        input.peekFully(this.header.data, 0, 4);
        this.header.setPosition(0);
        if (this.header.readInt() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final void setTracker(MediaOutput output) {
        this.tracker = output;
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Position 0 restarts from the file header and drops the time base; any other position is
        // treated as a block boundary.
        if (position == 0) {
            this.state = 1;
            this.started = false;
        } else {
            this.state = 3;
        }
        this.pendingBytes = 0;
    }

    @Override
    public final int read(MediaInput input, SeekPosition seekPosition) throws IOException {
        // Each pass handles one state; returns -1 when the input ends before a full header, 0
        // after a body goes to a reader, and keeps looping past skipped blocks.
        while (true) {
            int currentState = this.state;
            if (currentState == 1) {
                if (!input.tryReadFully(this.blockHeader.data, 0, 9, true)) {
                    return -1;
                }
                this.blockHeader.setPosition(0);
                // Skips the 4 bytes before the flags byte.
                this.blockHeader.setPosition(this.blockHeader.position + 4);
                ByteReader headerBytes = this.blockHeader;
                headerBytes.ensureAvailable(1);
                byte flags = headerBytes.data[headerBytes.position];
                headerBytes.position++;
                boolean hasSecondary = false;
                // Flag bit 4 announces the type-8 stream and bit 1 the type-9 stream; readers are
                // created only once, even after a seek back to 0.
                boolean hasPrimary = (flags & 4) != 0;
                if ((flags & 1) != 0) {
                    hasSecondary = true;
                }
                if (hasPrimary && this.primaryDecoder == null) {
                    this.primaryDecoder = new AudioTagReader(this.tracker.addTrack(8, 1));
                }
                if (hasSecondary && this.secondaryDecoder == null) {
                    this.secondaryDecoder = new VideoTagReader(this.tracker.addTrack(9, 2));
                }
                this.tracker.finishTracks();
                // The header's int field minus the 9 bytes already read plus 4; e.g. 9 gives 4,
                // the same count skipped after every block body.
                this.pendingBytes = this.blockHeader.readInt() - 5;
                this.state = 2;
            } else if (currentState != 2) {
                if (currentState != 3) {
                    if (currentState == 4) {
                        long timeUs = 0;
                        boolean consumed = false;
                        // Before the first consumed block, time is 0 unless the metadata gave a
                        // duration, in which case the raw block time is used.
                        if (this.started) {
                            timeUs = this.startTimeUs + this.durationUs;
                        } else if (this.timing.durationUs != -9223372036854775807L) {
                            timeUs = this.durationUs;
                        }
                        boolean handled = false;
                        if (this.blockType == 8 && this.primaryDecoder != null) {
                            // An audio or video block arriving before usable metadata fixes the
                            // seek info as not seekable.
                            if (!this.trackWritten) {
                                this.tracker.track(new SeekInfo.NotSeekable(-9223372036854775807L));
                                this.trackWritten = true;
                            }
                            consumed = this.primaryDecoder.validate(read(input), timeUs);
                            handled = true;
                        } else if (this.blockType == 9 && this.secondaryDecoder != null) {
                            if (!this.trackWritten) {
                                this.tracker.track(new SeekInfo.NotSeekable(-9223372036854775807L));
                                this.trackWritten = true;
                            }
                            consumed = this.secondaryDecoder.validate(read(input), timeUs);
                            handled = true;
                        } else if (this.blockType != 18 || this.trackWritten) {
                            input.skipFully(this.chunkSize);
                        } else {
                            boolean parsed = this.timing.validate(read(input), timeUs);
                            consumed = parsed;
                            // Only metadata that carries a duration yields an indexed seek map;
                            // otherwise later metadata blocks may still be parsed.
                            if (this.timing.durationUs != -9223372036854775807L) {
                                MediaOutput output = this.tracker;
                                long[] positions = this.timing.positions;
                                MetadataTagReader metadata = this.timing;
                                output.track(new IndexedSeekInfo(positions, metadata.times, metadata.durationUs));
                                this.trackWritten = true;
                                consumed = parsed;
                            }
                            handled = true;
                        }
                        // E.g. a first consumed block at time field 5000 sets startTimeUs to
                        // -5,000,000 without metadata, so a later block at 5040 gets 40,000.
                        if (!this.started && consumed) {
                            this.started = true;
                            this.startTimeUs = this.timing.durationUs == -9223372036854775807L
                                    ? -this.durationUs : 0L;
                        }
                        // Every body is followed by 4 bytes that state 2 skips.
                        this.pendingBytes = 4;
                        this.state = 2;
                        if (handled) {
                            return 0;
                        }
                    } else {
                        throw new IllegalStateException();
                    }
                } else if (!input.tryReadFully(this.blockData.data, 0, 11, true)) {
                    return -1;
                } else {
                    this.blockData.setPosition(0);
                    ByteReader typeBytes = this.blockData;
                    typeBytes.ensureAvailable(1);
                    this.blockType = typeBytes.data[typeBytes.position] & 255;
                    typeBytes.position++;
                    this.chunkSize = this.blockData.readUnsignedInt24();
                    this.durationUs = (long) this.blockData.readUnsignedInt24();
                    ByteReader timeBytes = this.blockData;
                    timeBytes.ensureAvailable(1);
                    // The 24-bit value is the low part and this byte the top 8 bits; e.g. a low
                    // part of 1000 and a top byte of 0 give 1,000,000.
                    int highByte = (timeBytes.data[timeBytes.position] & 255) << 24;
                    timeBytes.position++;
                    this.durationUs = (((long) highByte) | this.durationUs) * 1000;
                    // Skips the last 3 header bytes.
                    this.blockData.setPosition(this.blockData.position + 3);
                    this.state = 4;
                }
            } else {
                input.skipFully(this.pendingBytes);
                this.pendingBytes = 0;
                this.state = 3;
            }
        }
    }
}
