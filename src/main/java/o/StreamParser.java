/*
 * Parses an audio stream carried in framed chunks. consume runs a four-state machine: it finds a
 * start byte and header byte, reads a 13-bit chunk length, gathers that many bytes into buffer,
 * and decodes the chunk bit by bit through bitReader, which reads the same array. A chunk may
 * carry a new configuration, from which a TrackFormat can be built and sent to the sink; the
 * payload that follows is written as one sample. createTracks must run before consume so the sink
 * exists, and setPosition must supply a timestamp before any sample is written.
 */
package o;

import java.util.Collections;

public final class StreamParser implements StreamReader {
    /**
     * Shares buffer's byte array; whenever buffer is regrown, the reader is pointed at the new
     * array.
     */
    private final ParsableBits bitReader;
    private final ParsableBytes buffer;
    private String codecName;
    private int codecId;
    private int sampleRate;
    private final String id;
    private final int trackIndex;
    private final String mimeType;
    private SampleSink sink;
    private String language;
    private TrackFormat currentFormat;
    /**
     * 0 seeks the start byte, 1 checks the header byte, 2 reads the length, 3 collects and decodes
     * the chunk.
     */
    private int state;
    private long timestampUs;
    /**
     * Header byte whose low five bits become the high bits of chunkLength.
     */
    private int pendingHeader;
    private int chunkLength;
    private int chunkOffset;
    private long sampleDuration;
    /**
     * errorFlag, reserved, blockType, hasTrailer and skipBits come from the last configuration
     * read. Later chunks that carry no configuration reuse them.
     */
    private int errorFlag;
    private int reserved;
    private boolean seenHeader;
    private int blockType;
    private boolean hasTrailer;
    private long skipBits;

    public StreamParser(String id, int trackIndex, String mimeType) {
        this.id = id;
        this.trackIndex = trackIndex;
        this.mimeType = mimeType;
        // Starts at 1024 bytes; longer chunks regrow it in state 2.
        this.buffer = new ParsableBytes(1024);
        this.bitReader = new ParsableBits(this.buffer.data);
        // Long.MIN_VALUE + 1 marks an unset timestamp; writing a sample while it is still unset
        // throws IllegalStateException.
        this.timestampUs = -9223372036854775807L;
    }

    /**
     * Nothing to do here: a partial chunk stays in buffer, with state and chunkOffset kept across
     * consume calls.
     */
    @Override
    public final void packetFinished(boolean isEndOfInput) {
    }

    @Override
    public final void seek() {
        // Clearing seenHeader drops payloads until a new configuration arrives. currentFormat is
        // kept, so an identical configuration after a seek does not resend the format.
        this.state = 0;
        this.timestampUs = -9223372036854775807L;
        this.seenHeader = false;
    }

    @Override
    public final void createTracks(TrackOutputProvider outputProvider, PayloadReaders.TrackIdGenerator idGenerator) {
        // A new id is generated first; a trackId still equal to Integer.MIN_VALUE afterwards is
        // rejected by both checks.
        idGenerator.generateNewId();
        if (idGenerator.trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
        // consume writes every format and sample to this sink, so createTracks must run before
        // consume.
        this.sink = outputProvider.track(idGenerator.trackId, 1);
        if (idGenerator.trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
        // The generator's formatId is kept and later copied into the builder's language field.
        this.language = idGenerator.formatId;
    }

    @Override
    public final void setPosition(long timeUs, int flags) {
        this.timestampUs = timeUs;
    }

    @Override
    public final void consume(ParsableBytes input) throws MalformedStreamException {
        // Runs until input has no unread bytes; a chunk split across calls resumes on the next
        // call.
        while (Math.max(input.limit - input.position, 0) > 0) {
            int value;
            int length;
            int offset;
            int muxVersion;
            byte[] bytes;
            ParsableBits reader;
            switch (this.state) {
                case 0:
                    input.requireAvailable(1);
                    // Discards bytes until one equals 86 (0x56).
                    if ((input.data[input.position++] & 255) == 86) {
                        this.state = 1;
                    }
                    break;
                case 1:
                    input.requireAvailable(1);
                    length = input.data[input.position++] & 255;
                    // The next byte must have its top three bits set (mask 224). A repeated 86
                    // keeps waiting in state 1; any other byte restarts the search.
                    if ((length & 224) == 224) {
                        this.pendingHeader = length;
                        this.state = 2;
                    } else if (length != 86) {
                        this.state = 0;
                    }
                    break;
                case 2:
                    length = this.pendingHeader;
                    input.requireAvailable(1);
                    value = input.data[input.position++];
                    // -225 clears those three bits, so the length is the header's low five bits
                    // followed by this byte. For example, header 0xE1 and byte 0x10 give (1 << 8)
                    // | 16 = 272.
                    this.chunkLength = ((length & -225) << 8) | value & 255;
                    length = this.chunkLength;
                    // A chunk larger than the array regrows buffer. bitReader is then pointed at
                    // the new array, with its offsets reset and its limit set to the new size.
                    if (length > this.buffer.data.length) {
                        this.buffer.reset(length);
                        reader = this.bitReader;
                        bytes = this.buffer.data;
                        value = bytes.length;
                        reader.data = bytes;
                        reader.byteOffset = 0;
                        reader.bitOffset = 0;
                        reader.byteLimit = value;
                    }

                    this.chunkOffset = 0;
                    this.state = 3;
                    break;
                case 3:
                    // Copies as much of the chunk as this input holds, assembling it in place at
                    // chunkOffset.
                    length = Math.min(Math.max(input.limit - input.position, 0), this.chunkLength - this.chunkOffset);
                    reader = this.bitReader;
                    offset = this.chunkOffset;
                    bytes = reader.data;
                    input.requireAvailable(length);
                    System.arraycopy(input.data, input.position, bytes, offset, length);
                    input.position += length;
                    value = this.chunkOffset + length;
                    this.chunkOffset = value;
                    // Only a complete chunk is parsed, with bit reading restarted at its first
                    // byte.
                    if (value == this.chunkLength) {
                        reader = this.bitReader;
                        reader.byteOffset = 0;
                        reader.bitOffset = 0;
                        reader.assertValidOffset();
                        reader = this.bitReader;
                        // A cleared bit means a new mux configuration follows.
                        if (!reader.readBit()) {
                            this.seenHeader = true;
                            muxVersion = reader.readBits(1);
                            if (muxVersion == 1) {
                                value = reader.readBits(1);
                            } else {
                                value = 0;
                            }

                            // In version 1 an extra bit read into errorFlag must be zero; version
                            // 0 sets errorFlag to zero.
                            this.errorFlag = value;
                            if (value != 0) {
                                throw new MalformedStreamException((String)null, (Throwable)null, true, 1);
                            }

                            if (muxVersion == 1) {
                                offset = reader.readBits(2);
                                // Version 1 reads and discards a field of (1 + n) << 3 bits, where
                                // n is two bits; n = 1 discards 16 bits.
                                reader.readBits(1 + offset << 3);
                            }

                            // This bit must be set, or the chunk is rejected as malformed.
                            if (!reader.readBit()) {
                                throw new MalformedStreamException((String)null, (Throwable)null, true, 1);
                            }

                            // The six-bit reserved field must be zero, which is checked later; the
                            // following four-bit and three-bit fields must both be zero here.
                            offset = reader.readBits(6);
                            this.reserved = offset;
                            value = reader.readBits(4);
                            int layers = reader.readBits(3);
                            if (value == 0 && layers == 0) {
                                if (muxVersion == 0) {
                                    // The start position is saved because computeBitCount advances
                                    // the reader while measuring the configuration. The reader
                                    // then rewinds and copies exactly those bits into initData.
                                    int startPosition = (reader.byteOffset << 3) + reader.bitOffset;
                                    int bitCount = computeBitCount(reader);
                                    reader.byteOffset = startPosition / 8;
                                    reader.bitOffset = startPosition - (reader.byteOffset << 3);
                                    reader.assertValidOffset();
                                    // Rounds up to whole bytes: 13 bits need (13 + 7) / 8 = 2
                                    // bytes.
                                    byte[] initData = new byte[(bitCount + 7) / 8];
                                    reader.readBitsInto(initData, 0, bitCount);
                                    TrackFormat.Builder builder = new TrackFormat.Builder();
                                    builder.language = this.language;
                                    builder.containerMimeType = MimeTypeNormalizer.normalize(this.mimeType);
                                    builder.sampleMimeType = MimeTypeNormalizer.normalize("audio/mp4a-latm");
                                    builder.codecName = this.codecName;
                                    builder.codecId = this.codecId;
                                    builder.sampleRate = this.sampleRate;
                                    builder.initializationData = Collections.singletonList(initData);
                                    builder.id = this.id;
                                    builder.trackIndex = this.trackIndex;
                                    TrackFormat format = new TrackFormat(builder, (byte)0);
                                    // Only a format that differs from the current one is sent to
                                    // the sink and updates sampleDuration.
                                    if (!format.equals(this.currentFormat)) {
                                        this.currentFormat = format;
                                        // A sampleRate of 48000 gives 1024000000 / 48000 = 21333
                                        // per sample.
                                        this.sampleDuration = 1024000000L / format.sampleRate;
                                        this.sink.format(format);
                                    }
                                } else {
                                    // Version 1 gives the configuration's length explicitly, then
                                    // skips whatever the parser left unconsumed. For example, n =
                                    // 0 with length 40 and 34 bits parsed skips 6. No TrackFormat
                                    // is built on this path; only codecName, sampleRate and
                                    // codecId change.
                                    value = reader.readBits(2);
                                    value += 1;
                                    value = reader.readBits(value << 3);
                                    reader.skipBits(value - computeBitCount(reader));
                                }

                                // The three-bit value sets how many bits are skipped next. Value 2
                                // throws IllegalStateException, and any value other than 0 is
                                // rejected as malformed before a payload is read.
                                offset = reader.readBits(3);
                                this.blockType = offset;
                                switch (offset) {
                                    case 0:
                                        reader.skipBits(8);
                                        break;
                                    case 1:
                                        reader.skipBits(9);
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                        reader.skipBits(6);
                                        break;
                                    case 6:
                                    case 7:
                                        reader.skipBits(1);
                                        break;
                                    default:
                                        throw new IllegalStateException();
                                }

                                boolean trailer = reader.readBit();
                                this.hasTrailer = trailer;
                                this.skipBits = 0L;
                                if (trailer) {
                                    // Version 1 reads the trailer length as two bits n, then an (n
                                    // + 1) * 8-bit value.
                                    if (muxVersion == 1) {
                                        value = reader.readBits(2);
                                        this.skipBits = (long)reader.readBits((1 + value) * 8);
                                    } else {
                                        boolean escape;
                                        // Version 0 reads bytes, each preceded by a continuation
                                        // bit, shifting the total left by eight each time. For
                                        // example, bit 1, 0x01, bit 0, 0x20 gives (1 << 8) + 0x20
                                        // = 288.
                                        do {
                                            escape = reader.readBit();
                                            this.skipBits = (this.skipBits << 8) + reader.readBits(8);
                                        } while(escape);
                                    }
                                }

                                // When this bit is set, an eight-bit field follows and is skipped.
                                if (reader.readBit()) {
                                    reader.skipBits(8);
                                }
                            } else {
                                throw new MalformedStreamException((String)null, (Throwable)null, true, 1);
                            }
                        }

                        // Without a configuration since construction or the last seek, the chunk
                        // is dropped. Otherwise the stored fields are checked again and the
                        // payload is written.
                        if (this.seenHeader) {
                            if (this.errorFlag != 0) {
                                throw new MalformedStreamException((String)null, (Throwable)null, true, 1);
                            }

                            if (this.reserved != 0) {
                                throw new MalformedStreamException((String)null, (Throwable)null, true, 1);
                            }

                            if (this.blockType != 0) {
                                throw new MalformedStreamException((String)null, (Throwable)null, true, 1);
                            }

                            length = 0;

                            // The payload length is a sum of bytes ending at the first byte below
                            // 255; for example, 255, 255, 10 gives 520.
                            do {
                                offset = reader.readBits(8);
                                length += offset;
                            } while(offset == 255);

                            // A byte-aligned payload is read from buffer in place. Otherwise its
                            // bits are copied to the start of the array so that sampleData reads
                            // whole bytes.
                            offset = (reader.byteOffset << 3) + reader.bitOffset;
                            if ((offset & 7) == 0) {
                                this.buffer.setPosition(offset >> 3);
                            } else {
                                reader.readBitsInto(this.buffer.data, 0, length << 3);
                                this.buffer.setPosition(0);
                            }

                            this.sink.sampleData(this.buffer, length);
                            if (this.timestampUs == -9223372036854775807L) {
                                throw new IllegalStateException();
                            }

                            this.sink.sampleMetadata(this.timestampUs, 1, length, 0, null);
                            // Each sample advances the timestamp by one sampleDuration, spacing
                            // consecutive samples evenly.
                            this.timestampUs += this.sampleDuration;
                            if (this.hasTrailer) {
                                reader.skipBits((int)this.skipBits);
                            }
                        }

                        // Whatever the chunk held, parsing returns to searching for the next start
                        // byte.
                        this.state = 0;
                    }
                    break;
                default:
                    throw new IllegalStateException();
            }
        }

    }

    /**
     * Returns the number of bits AudioConfigParser.parse consumed: the unread bits before parsing
     * minus those after, where unread bits are ((byteLimit - byteOffset) << 3) - bitOffset. It
     * also stores codecName, sampleRate and codecId for the next format built.
     */
    private int computeBitCount(ParsableBits reader) throws MalformedStreamException {
        int bitsLeft = (reader.byteLimit - reader.byteOffset << 3) - reader.bitOffset;
        AudioConfigParser.Config config = AudioConfigParser.parse(reader, true);
        this.codecName = config.codecName;
        this.sampleRate = config.sampleRate;
        this.codecId = config.codecId;
        return bitsLeft - ((reader.byteLimit - reader.byteOffset << 3) - reader.bitOffset);
    }
}
