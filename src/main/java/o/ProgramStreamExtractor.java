/*
 * Reads a program stream. When the input length is known it first measures the duration, then
 * walks the stream start code by start code. The duration phase reads up to 20000 bytes at each
 * end to find the last and first pack timestamps, asking the caller to reposition between steps.
 * The first normal read publishes a seek table. Later reads skip pack and header structures,
 * create a reader for each new audio, video or private stream id until track discovery closes, and
 * hand each packet's payload, with its mapped timestamp, to that reader.
 */
package o;

import android.util.SparseArray;

import java.io.IOException;

public final class ProgramStreamExtractor implements ContainerExtractor {

    static {
        ExtractorFactory factory = () -> new ContainerExtractor[]{new ProgramStreamExtractor()};
    }

    /**
     * Passed to every Track so all streams map timestamps through one mapper; seekTo resets it.
     */
    private final TimestampMapper clock;
    /**
     * Reused for start codes, header bytes and each whole packet, so its contents only hold within
     * one read call.
     */
    private final PacketBuffer buffer = new PacketBuffer(4096);
    private final SparseArray<Track> trackMap = new SparseArray<>();
    /**
     * Created once, and only when the duration is known; while it has a pending operation, read
     * hands off to it.
     */
    private ProgramStreamSeeker currentReader;
    private OutputSink tracker;
    /**
     * Input position when the most recent new stream reader was created; the 8192-byte discovery
     * limit counts from here.
     */
    private long startPosition;
    /**
     * Set once an audio or private stream is found; largeBlock is set once a video stream is
     * found.
     */
    private boolean seeking;
    private boolean largeBlock;
    /**
     * Once set, no further stream ids get readers, and track output has already been finished.
     */
    private boolean overflowed;
    /**
     * Holds the duration phase: the peeked window, the first and last timestamps and the resulting
     * duration.
     */
    private final DurationReader state = new DurationReader();
    private boolean started;

    /**
     * Per-stream state: its reader, the shared mapper, a 64-byte scratch bit reader for packet
     * headers, and the flags and timestamp parsed from the latest packet.
     */
    static final class Track {
        final BitReader bits;
        int blockSize;
        final StreamReader handler;
        final TimestampMapper clock;
        boolean configured;
        boolean lastBlock;
        /**
         * True once the second timestamp has been read for this track; seekTo clears it.
         */
        boolean loaded;
        long timestamp;

        public Track(StreamReader reader, TimestampMapper mapper) {
            this.handler = reader;
            this.clock = mapper;
            this.bits = new BitReader(new byte[64]);
        }
    }

    public ProgramStreamExtractor() {
        this(new TimestampMapper(0));
    }

    private ProgramStreamExtractor(TimestampMapper mapper) {
        this.clock = mapper;
    }

    @Override
    public final boolean recognizes(MediaInput input) throws IOException {
        // Requires a 4-byte start code of 442, fixed marker bits in bytes 4, 6, 8, 9 and 12, then
        // skips the stuffing count held in the low 3 bits of byte 13 and requires the next three
        // bytes to be 00 00 01.
        byte[] header = new byte[14];
        input.peekFully(header, 0, 14);
        // Example: bytes 00 00 01 BA assemble to 442.
        if (442 != ((header[0] & 255) << 24 | (header[1] & 255) << 16 | (header[2] & 255) << 8 | (header[3] & 255))) {
            return false;
        }
        if ((header[4] & 196) != 68) {
            return false;
        }
        if ((header[6] & 4) != 4) {
            return false;
        }
        if ((header[8] & 4) != 4) {
            return false;
        }
        if ((header[9] & 1) != 1) {
            return false;
        }
        if ((header[12] & 3) != 3) {
            return false;
        }
        // Example: a byte 13 of 0xFA skips 2 stuffing bytes before the next start code.
        input.advancePeek(header[13] & 7);
        input.peekFully(header, 0, 3);
        return 1 == ((header[0] & 255) << 16 | (header[1] & 255) << 8 | (header[2] & 255));
    }

    @Override
    public final void attachOutput(OutputSink sink) {
        this.tracker = sink;
    }

    @Override
    public final void seekTo(long position, long timeUs) {
        // The negative sentinel marks an unset value. The mapper is reset when it has no offset
        // yet, or when its first timestamp is set, nonzero and different from the target time.
        boolean offsetUnset = this.clock.getOffset() == -9223372036854775807L;
        if (!offsetUnset) {
            long firstTimestamp = this.clock.getFirstTimestamp();
            if (firstTimestamp != -9223372036854775807L && firstTimestamp != 0 && firstTimestamp != timeUs) {
                this.clock.reset(timeUs);
            }
        } else {
            this.clock.reset(timeUs);
        }
        ProgramStreamSeeker seeker = this.currentReader;
        if (seeker != null) {
            seeker.setTarget(timeUs);
        }
        // Each stream reader is told to seek, and each track may read its second timestamp again
        // on its next flagged packet.
        for (int i = 0; i < this.trackMap.size(); i++) {
            Track track = this.trackMap.valueAt(i);
            track.loaded = false;
            track.handler.seek();
        }
    }

    @Override
    public final int read(MediaInput input, PositionRequest positionRequest) throws IOException {
        // Returns 1 after storing a position the caller must seek to, 0 to be called again, and -1
        // when reading ends.
        long remaining;
        long foundTimestamp = -9223372036854775807L;
        long inputLength = input.getLength();
        // The duration phase runs only when the input length is known, and it stops once the
        // DurationReader finishes.
        if (inputLength != -1L && !this.state.finished) {
            if (!this.state.lastTimestampRead) {
                // Search the tail of the stream backwards for the last pack header timestamp.
                long length = input.getLength();
                // Example: with a length of 100000, the tail window is 20000 bytes starting at
                // 80000; if the input is elsewhere, the caller is asked to move there first.
                int tailSize = (int) Math.min(20000L, length);
                long tailStart = length - ((long) tailSize);
                if (input.getPosition() != tailStart) {
                    positionRequest.position = tailStart;
                    return 1;
                }
                DurationReader durationReader = this.state;
                durationReader.buffer.reset(tailSize);
                input.resetPeekPosition();
                input.peekFully(durationReader.buffer.data, 0, tailSize);
                PacketBuffer tail = durationReader.buffer;
                int start = tail.position;
                int limit = tail.limit;
                // Starts at the last offset where 4 bytes still fit and walks back; a match whose
                // timestamp is unset is passed over and the scan continues.
                int offset = limit - 4;
                while (true) {
                    if (offset < start) {
                        break;
                    } else if (DurationReader.readInt(tail.data, offset) == 442) {
                        tail.setPosition(offset + 4);
                        long timestamp = DurationReader.readTimestamp(tail);
                        if (timestamp != -9223372036854775807L) {
                            foundTimestamp = timestamp;
                            break;
                        }
                    }
                    offset--;
                }
                // Stored even when nothing was found, so the next call goes to finish instead of
                // scanning again.
                durationReader.lastTimestamp = foundTimestamp;
                durationReader.lastTimestampRead = true;
                return 0;
            } else if (this.state.lastTimestamp == -9223372036854775807L) {
                return this.state.finish(input);
            } else {
                DurationReader durationReader = this.state;
                if (!durationReader.firstTimestampRead) {
                    // Search the head of the stream forwards for the first pack header timestamp.
                    int headSize = (int) Math.min(20000L, input.getLength());
                    if (input.getPosition() != 0) {
                        positionRequest.position = 0;
                        return 1;
                    }
                    durationReader.buffer.reset(headSize);
                    input.resetPeekPosition();
                    input.peekFully(durationReader.buffer.data, 0, headSize);
                    PacketBuffer head = durationReader.buffer;
                    int start = head.position;
                    // Stopping 3 short of the limit keeps each 4-byte read inside the window.
                    int end = head.limit - 3;
                    int offset = start;
                    while (true) {
                        if (offset >= end) {
                            break;
                        } else if (DurationReader.readInt(head.data, offset) == 442) {
                            head.setPosition(offset + 4);
                            long timestamp = DurationReader.readTimestamp(head);
                            if (timestamp != -9223372036854775807L) {
                                foundTimestamp = timestamp;
                                break;
                            }
                        }
                        offset++;
                    }
                    durationReader.firstTimestamp = foundTimestamp;
                    durationReader.firstTimestampRead = true;
                    return 0;
                } else if (durationReader.firstTimestamp == -9223372036854775807L) {
                    return durationReader.finish(input);
                } else {
                    long adjustedFirst = durationReader.clock.adjust(durationReader.firstTimestamp);
                    // The duration is the adjusted last timestamp minus the adjusted first one.
                    durationReader.endTimeUs = durationReader.clock.adjust(durationReader.lastTimestamp) - adjustedFirst;
                    return durationReader.finish(input);
                }
            }
        } else {
            // On the first normal read, a known duration gives a seekable table built from the
            // duration and the input length; otherwise a non-seekable table carrying the unset
            // duration is published.
            if (!this.started) {
                this.started = true;
                if (this.state.endTimeUs != -9223372036854775807L) {
                    this.currentReader = new ProgramStreamSeeker(this.state.clock, this.state.endTimeUs, inputLength);
                    this.tracker.track(this.currentReader.getSeekTable());
                } else {
                    this.tracker.track(new SeekTable.NonSeekable(this.state.endTimeUs));
                }
            }
            ProgramStreamSeeker seeker = this.currentReader;
            // While the seeker has a pending operation, it handles the read instead of normal
            // parsing.
            if (seeker != null && seeker.pendingOperation != null) {
                return this.currentReader.handlePendingOperation(input, positionRequest);
            }
            input.resetPeekPosition();
            // An unknown length gives -1 here, which lets the 4-byte peek be tried anyway.
            if (inputLength != -1) {
                remaining = inputLength - input.getPeekPosition();
            } else {
                remaining = -1;
            }
            if ((remaining == -1 || remaining >= 4) && input.tryPeekFully(this.buffer.data, 0, 4, true)) {
                this.buffer.setPosition(0);
                int startCode = this.buffer.readInt();
                // Start code 441 ends extraction.
                if (startCode == 441) {
                    return -1;
                }
                if (startCode == 442) {
                    // The 10 peeked bytes follow the start code, so index 9 is header byte 13,
                    // whose low 3 bits give the stuffing count. Example: 0xF9 skips 14 + 1 = 15
                    // bytes.
                    input.peekFully(this.buffer.data, 0, 10);
                    this.buffer.setPosition(9);
                    PacketBuffer packHeader = this.buffer;
                    packHeader.requireAvailable(1);
                    input.skipFully((packHeader.data[packHeader.position++] & 7) + 14);
                    return 0;
                } else if (startCode == 443) {
                    // For start code 443, the 2 bytes after the code hold a length, and the whole
                    // structure of 6 bytes plus that length is skipped.
                    input.peekFully(this.buffer.data, 0, 2);
                    this.buffer.setPosition(0);
                    input.skipFully(this.buffer.readUnsignedShort() + 6);
                    return 0;
                } else if ((startCode & -256) >> 8 != 1) {
                    input.skipFully(1);
                    return 0;
                } else {
                    // The low byte is the stream id, which keys trackMap.
                    int streamId = startCode & 255;
                    Track track = this.trackMap.get(streamId);
                    if (!this.overflowed) {
                        StreamReader reader = null;
                        if (track == null) {
                            // Id 189 gets a private stream reader, ids whose top three bits are
                            // 110 get an audio reader, and ids whose top four bits are 1110 get a
                            // video reader. Other ids get no track, and their packets are skipped.
                            if (streamId == 189) {
                                reader = new PrivateStreamReader("video/mp2p");
                                this.seeking = true;
                                this.startPosition = input.getPosition();
                            } else if ((startCode & 224) == 192) {
                                reader = new AudioStreamReader("video/mp2p");
                                this.seeking = true;
                                this.startPosition = input.getPosition();
                            } else if ((startCode & 240) == 224) {
                                reader = new VideoStreamReader("video/mp2p");
                                this.largeBlock = true;
                                this.startPosition = input.getPosition();
                            }
                            if (reader != null) {
                                // A new reader registers its outputs before any packet reaches it.
                                reader.createTracks(this.tracker, new TrackIds.Generator(streamId, 256));
                                track = new Track(reader, this.clock);
                                this.trackMap.put(streamId, track);
                            }
                        }
                        // Discovery closes in one of two ways. If an audio or private stream and a
                        // video stream have both been seen, it closes once input is more than 8192
                        // bytes past the latest new stream; otherwise it closes once input passes
                        // 1048576 bytes. Example: with both kinds present and the last new stream
                        // at 20000, discovery closes past 28192.
                        if (!((this.seeking && this.largeBlock) ? false : true) ? !((input.getPosition() <= this.startPosition + 8192) || !this.seeking) : input.getPosition() > 1048576) {
                            this.overflowed = true;
                            this.tracker.finishTracks();
                        }
                    }
                    input.peekFully(this.buffer.data, 0, 2);
                    this.buffer.setPosition(0);
                    // The length counts the 4-byte start code and the 2-byte length field as well
                    // as the bytes after them.
                    int packetLength = this.buffer.readUnsignedShort() + 6;
                    if (track == null) {
                        // Packets of undiscovered or unsupported streams are skipped whole.
                        input.skipFully(packetLength);
                    } else {
                        this.buffer.reset(packetLength);
                        input.readFully(this.buffer.data, 0, packetLength);
                        this.buffer.setPosition(6);
                        PacketBuffer packet = this.buffer;
                        byte[] headerData = track.bits.data;
                        // The first 3 header bytes after the length field go into the scratch bit
                        // reader. After 8 skipped bits come two flag bits, then 6 more skipped
                        // bits, then the length of the extension that follows.
                        packet.requireAvailable(3);
                        System.arraycopy(packet.data, packet.position, headerData, 0, 3);
                        packet.position += 3;
                        BitReader headerBits = track.bits;
                        int startByte = 0 / 8;
                        headerBits.byteOffset = 0;
                        headerBits.bitOffset = 0;
                        headerBits.checkOffset();
                        track.bits.skipBits(8);
                        track.lastBlock = track.bits.readBit();
                        track.configured = track.bits.readBit();
                        track.bits.skipBits(6);
                        track.blockSize = track.bits.readBits(8);
                        byte[] extensionData = track.bits.data;
                        int blockSize = track.blockSize;
                        // That many extension bytes are copied into the same scratch buffer and
                        // read again from bit 0.
                        packet.requireAvailable(blockSize);
                        System.arraycopy(packet.data, packet.position, extensionData, 0, blockSize);
                        packet.position += blockSize;
                        BitReader extensionBits = track.bits;
                        extensionBits.byteOffset = 0;
                        extensionBits.bitOffset = 0;
                        extensionBits.checkOffset();
                        // Packets without the first flag keep timestamp 0.
                        track.timestamp = 0;
                        if (track.lastBlock) {
                            // 33-bit timestamp split into 3, 15 and 15 bits with marker bits between.
                            track.bits.skipBits(4);
                            long ptsHigh = ((long) track.bits.readBits(3)) << 30;
                            track.bits.skipBits(1);
                            long ptsHighMid = ptsHigh | (track.bits.readBits(15) << 15);
                            track.bits.skipBits(1);
                            // Example: fields 1, 0 and 5 give 1 << 30 | 5 = 1073741829.
                            long pts = ptsHighMid | track.bits.readBits(15);
                            track.bits.skipBits(1);
                            // The second timestamp is read only on a track's first such packet
                            // since the last seek, and its mapped value is not stored; the stored
                            // timestamp comes from the first one.
                            if (!track.loaded && track.configured) {
                                track.bits.skipBits(4);
                                long dtsHigh = ((long) track.bits.readBits(3)) << 30;
                                track.bits.skipBits(1);
                                long dtsHighMid = dtsHigh | (track.bits.readBits(15) << 15);
                                track.bits.skipBits(1);
                                long dts = dtsHighMid | track.bits.readBits(15);
                                track.bits.skipBits(1);
                                track.clock.adjust(dts);
                                track.loaded = true;
                            }
                            track.timestamp = track.clock.adjust(pts);
                        }
                        // The reader sees only what follows the header and its extension, because
                        // the packet position already sits past them.
                        track.handler.packetStarted(track.timestamp, 4);
                        track.handler.consume(packet);
                        track.handler.packetFinished(false);
                        // Restores the limit to the full array so later reuse of the buffer is not
                        // capped at this packet's length.
                        packet.setLimit(packet.data.length);
                    }
                    return 0;
                }
            } else {
                // Fewer than 4 bytes remain, or none could be peeked, so reading ends.
                return -1;
            }
        }
    }

    @Override
    public final void dispose() {
    }
}
