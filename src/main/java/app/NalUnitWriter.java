/*
 * Parses an H.265 (HEVC) byte stream. consume hands every chunk to the sink, then scans it for
 * start codes, passing the bytes between start codes to the VPS, SPS, PPS and SEI buffers and
 * recording each unit's start in OutputState. When a unit closes, flushBlock reports the finished
 * picture's sample metadata and queues SEI payloads on the muxer by time. Once VPS, SPS and PPS
 * are complete, it builds the track format from them. createOutputs must run before consume or
 * finishPacket, which require state, and setMark sets the time given to the units that follow.
 */
package app;

import java.util.Collections;

public final class NalUnitWriter implements StreamReader {
    private final WindowInsetsCompatBuilderImpl20 muxer;
    private final String language;

    /**
     * Start-code match state that findNalUnit carries between chunks, so a prefix split across two
     * calls is still found; reset clears it.
     */
    private final boolean[] pendingFlags;
    private final NalUnitBuffer vpsBuffer;
    private final NalUnitBuffer spsBuffer;
    private final NalUnitBuffer ppsBuffer;
    private final NalUnitBuffer prefixSeiBuffer;
    private final NalUnitBuffer suffixSeiBuffer;
    private final FileProvider tempBuffer;

    private String mimeType;
    private SampleSink sink;
    private OutputState state;
    private long lastMark;
    /**
     * Total bytes handed to the sink since reset; a position inside the current chunk is this
     * value minus the bytes that follow it.
     */
    private long positionOffset;
    /**
     * Set once the format has been sent; after that the VPS, SPS and PPS bytes are no longer
     * collected and pending pictures may be reported; reset leaves it set.
     */
    private boolean headerWritten;


    /**
     * Per-unit bookkeeping: the position and time of the unit being read, and the start, time and
     * key-frame flag of the picture not yet reported.
     */
    static final class OutputState {
        private final SampleSink encoder;

        boolean isIdr;
        boolean isEmpty;
        boolean pendingKeyFrame;

        long timestamp;

        long position;
        long lastPosition;
        boolean seenParamSet;

        boolean awaitingHeader;
        int pendingLength;

        boolean startsNewPicture;
        long pendingMark;
        boolean pendingFlush;

        OutputState(SampleSink encoder) {
            this.encoder = encoder;
        }

        /**
         * Reports the pending picture as running from lastPosition up to the start of the current
         * unit; nextBlockStart is how many bytes past that end the sink already holds.
         */
        final void flushPending(int nextBlockStart) {
            // -9223372036854775807L means no mark has been set
            if (pendingMark == -9223372036854775807L || position == lastPosition) {
                return;
            }
            encoder.writeMetadata(
                    pendingMark,
                    pendingKeyFrame ? 1 : 0,
                    (int) (position - lastPosition),
                    nextBlockStart,
                    null);
        }
    }


    public NalUnitWriter(WindowInsetsCompatBuilderImpl20 muxer, String language) {
        this.muxer = muxer;
        this.language = language;
        pendingFlags = new boolean[3];
        vpsBuffer = new NalUnitBuffer(32);
        spsBuffer = new NalUnitBuffer(33);
        ppsBuffer = new NalUnitBuffer(34);
        prefixSeiBuffer = new NalUnitBuffer(39);
        suffixSeiBuffer = new NalUnitBuffer(40);
        lastMark = -9223372036854775807L;
        tempBuffer = new FileProvider();
    }

    @Override
    public final void reset() {
        positionOffset = 0;
        lastMark = -9223372036854775807L;
        NalUnits.clearPrefixFlags(pendingFlags);
        vpsBuffer.filling = false;
        vpsBuffer.completed = false;
        spsBuffer.filling = false;
        spsBuffer.completed = false;
        ppsBuffer.filling = false;
        ppsBuffer.completed = false;
        prefixSeiBuffer.filling = false;
        prefixSeiBuffer.completed = false;
        suffixSeiBuffer.filling = false;
        suffixSeiBuffer.completed = false;
        muxer.queue.flushDownTo(0);
        if (state != null) {
            state.awaitingHeader = false;
            state.isEmpty = false;
            state.startsNewPicture = false;
            state.pendingFlush = false;
            state.seenParamSet = false;
        }
    }

    @Override
    public final void createOutputs(TrackOutputs outputs, WindowInsetsCompatBuilderImpl29.IdGenerator idGenerator) {
        idGenerator.generateNewId();
        if (idGenerator.trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
        mimeType = idGenerator.formatId;
        if (idGenerator.trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
        sink = outputs.track(idGenerator.trackId, 2);
        state = new OutputState(sink);
        muxer.createOutputs(outputs, idGenerator);
    }

    @Override
    public final void setMark(long mark, int flags) {
        lastMark = mark;
    }

    @Override
    public final void consume(FileProvider provider) {
        StateChecks.checkNotNull(state);
        while (Math.max(provider.limit - provider.position, 0) > 0) {
            // These are captured before writeData, so the scan below covers exactly the bytes
            // given to the sink.
            int offset = provider.position;
            int limit = provider.limit;
            byte[] data = provider.data;

            // Example: with positionOffset at 1000, a 200-byte chunk raises it to 1200, so a start
            // code 50 bytes before limit lies at absolute position 1150.
            positionOffset += Math.max(provider.limit - provider.position, 0);
            sink.writeData(provider, Math.max(provider.limit - provider.position, 0));

            while (offset < limit) {
                int type = NalUnits.findNalUnit(data, offset, limit, pendingFlags);
                // No start code remains in the chunk, so the bytes extend the current unit and the
                // chunk is done.
                if (type == limit) {
                    feedBytes(data, offset, limit);
                    return;
                }

                int nalOffset = NalUnits.nalUnitType(data, type);
                int prefixLength = 3;
                // a zero byte before the start code belongs to a four-byte prefix
                if (type > offset && data[type - 1] == 0) {
                    type--;
                    prefixLength = 4;
                }
                int readLength = type - offset;
                if (readLength > 0) {
                    feedBytes(data, offset, type);
                }
                int writtenBytes = limit - type;
                long absoluteSamplePosition = positionOffset - writtenBytes;
                // findNalUnit can report a start code that began in the previous chunk, at a
                // position before offset. readLength is then negative, and its size tells
                // flushBlock how many start-code bytes were already appended to the buffers.
                int additionalOffset = readLength < 0 ? -readLength : 0;
                // The unit ending here is closed before the new header is recorded, because
                // flushBlock reads the previous unit's state.
                flushBlock(absoluteSamplePosition, writtenBytes, additionalOffset, lastMark);
                emitBlockHeader(absoluteSamplePosition, writtenBytes, nalOffset, lastMark);
                // For a four-byte prefix, type was moved back one, so offset still lands on the
                // new unit's two-byte header.
                offset = type + prefixLength;
            }
        }
    }

    @Override
    public final void finishPacket(boolean endOfInput) {
        StateChecks.checkNotNull(state);
        // At end of input, a unit of type 48 at the final position closes the last picture; since
        // 48 is at least 32 and not 40, emitBlockHeader flushes it.
        if (endOfInput) {
            muxer.queue.flushDownTo(0);
            flushBlock(positionOffset, 0, 0, lastMark);
            emitBlockHeader(positionOffset, 0, 48,lastMark);
        }
    }

    private void emitBlockHeader(long position, int length, int type, long mark) {
        state.isEmpty = false;
        state.startsNewPicture = false;
        state.timestamp = mark;
        state.pendingLength = 0;
        state.position = position;

        // Any unit of type 32 or above except 40 ends the pending picture, unless parameter sets
        // have already opened the next one.
        if (type >= 32 && type != 40) {
            if (state.pendingFlush && !state.seenParamSet) {
                if (headerWritten) {
                    state.flushPending(length);
                }
                state.pendingFlush = false;
            }

            // parameter sets, access unit delimiter and prefix SEI
            if ((32 <= type && type <= 35)
                    || type == 39) {
                // Only the first of a run of these units starts a picture; for VPS, SPS, PPS in a
                // row, only the VPS sets startsNewPicture.
                state.startsNewPicture = !state.seenParamSet;
                state.seenParamSet = true;
            }
        }

        final boolean irapAccess =
                type >= 16
                        && type <= 21;


        state.isIdr = irapAccess;
        // Slice units, types 0 to 9 and 16 to 21, have a header byte that feedBytes must inspect.
        state.awaitingHeader = irapAccess || type <= 9;

        if (!headerWritten) {
            vpsBuffer.start(type);
            spsBuffer.start(type);
            ppsBuffer.start(type);
        }
        prefixSeiBuffer.start(type);
        suffixSeiBuffer.start(type);
    }

    private void feedBytes(byte[] bArr, int startPosition, int endPosition) {
        if (state.awaitingHeader) {
            int j = state.pendingLength;
            // Example: if the first call brings only one byte, offset is past the end, so
            // pendingLength becomes 1; the next call then reads the byte at startPosition + 1.
            int offset = (startPosition + 2) - j;
            if (offset < endPosition) {
                // This is the top bit of the first byte after the two-byte NAL header, which in
                // H.265 is first_slice_segment_in_pic_flag; when set, the slice begins a picture.
                state.isEmpty = (bArr[offset] & 0x80) != 0;
                state.awaitingHeader = false;
            } else {
                state.pendingLength = j + (endPosition - startPosition);
            }
        }

        if (!headerWritten) {
            vpsBuffer.append(bArr, startPosition, endPosition);
            spsBuffer.append(bArr, startPosition, endPosition);
            ppsBuffer.append(bArr, startPosition, endPosition);
        }

        prefixSeiBuffer.append(bArr, startPosition, endPosition);
        suffixSeiBuffer.append(bArr, startPosition, endPosition);
    }

    private void flushBlock(long position, int bytesWritten, int additionalOffset, long sampleTimeOffsetUs) {
        // A first slice after parameter sets belongs to the picture those sets opened, so only its
        // key-frame flag is taken.
        if (state.seenParamSet && state.isEmpty) {
            state.pendingKeyFrame = state.isIdr;
            state.seenParamSet = false;
        } else if (state.startsNewPicture || state.isEmpty) {
            if (headerWritten && state.pendingFlush) {
                state.flushPending(bytesWritten + (int) (position - state.position));
            }

            state.lastPosition = state.position;
            state.pendingMark = state.timestamp;

            state.pendingKeyFrame = state.isIdr;
            state.pendingFlush = true;
        }

        if (!headerWritten) {
            if (vpsBuffer.filling) {
                // This drops the next start code's bytes that were appended before the code was
                // recognised.
                vpsBuffer.length -= additionalOffset;
                vpsBuffer.filling = false;
                vpsBuffer.completed = true;
            }

            if (spsBuffer.filling) {
                spsBuffer.length -= additionalOffset;
                spsBuffer.filling = false;
                spsBuffer.completed = true;
            }

            if (ppsBuffer.filling) {
                ppsBuffer.length -= additionalOffset;
                ppsBuffer.filling = false;
                ppsBuffer.completed = true;
            }

            if (vpsBuffer.completed && spsBuffer.completed && ppsBuffer.completed) {
                // The init data is the three buffers placed back to back, in VPS, SPS, PPS order.
                byte[] csd = new byte[vpsBuffer.length + spsBuffer.length + ppsBuffer.length];
                System.arraycopy(vpsBuffer.buffer, 0, csd, 0, vpsBuffer.length);
                System.arraycopy(spsBuffer.buffer, 0, csd, vpsBuffer.length, spsBuffer.length);
                System.arraycopy(ppsBuffer.buffer, 0, csd, vpsBuffer.length + spsBuffer.length, ppsBuffer.length);
                // The SPS is parsed from index 3 of its buffer, and a codecs string is built only
                // when a profile was found.
                NalUnits.SpsData sps = NalUnits.parseSps(spsBuffer.buffer, 3, spsBuffer.length, null);
                String codecs = sps.profile != null ? CodecStrings.buildHevc(sps.profile.profileSpace, sps.profile.tierFlag, sps.profile.profileIdc, sps.profile.compatibilityFlags, sps.profile.constraintBytes, sps.profile.levelIdc) : null;

                TrackFormat.Builder builder = new TrackFormat.Builder();
                builder.id = mimeType;
                builder.containerMimeType = NotificationCompatCallStyleApi28Impl.normalizeMimeType(language);
                builder.sampleMimeType = NotificationCompatCallStyleApi28Impl.normalizeMimeType("video/hevc");
                builder.codecs = codecs;
                builder.width = sps.width;
                builder.height = sps.height;
                builder.decodedWidth = sps.decodedWidth;
                builder.decodedHeight = sps.decodedHeight;
                ColorSpec.Builder dims = new ColorSpec.Builder();
                dims.colorSpace = sps.colorSpace;
                dims.colorRange = sps.colorRange;
                dims.colorTransfer = sps.colorTransfer;
                // Bit depths are stored minus 8, so a stored 2 gives 10 bits.
                dims.lumaBitDepth = sps.lumaBitDepthMinus8 + 8;
                dims.chromaBitDepth = sps.chromaBitDepthMinus8 + 8;
                builder.colorInfo = dims.build();
                builder.pixelRatio = sps.pixelRatio;
                builder.maxReorderSamples = sps.maxReorderFrames;
                builder.maxSubLayers = sps.maxSubLayersMinus1 + 1;
                builder.initData = Collections.singletonList(csd);


                TrackFormat format = new TrackFormat(builder, (byte) 0);
                sink.setFormat(format);

                // The reorder depth sizes the SEI queue, and setting headerWritten stops
                // parameter-set collection for the rest of the stream.
                if (format.maxReorderSamples != -1) {
                    muxer.queue.setMaxSize(format.maxReorderSamples);
                    headerWritten = true;
                } else {
                    throw new IllegalStateException();
                }
            }
        }

        if (prefixSeiBuffer.filling) {
            prefixSeiBuffer.length -= additionalOffset;
            prefixSeiBuffer.filling = false;
            prefixSeiBuffer.completed = true;
            // The payload is unescaped in place, then read starting at its sixth byte and queued
            // under the time passed in.
            int unescapeStream = NalUnits.unescape(prefixSeiBuffer.buffer, prefixSeiBuffer.length);
            tempBuffer.data = prefixSeiBuffer.buffer;
            tempBuffer.limit = unescapeStream;
            tempBuffer.position = 0;
            tempBuffer.setPosition(tempBuffer.position + 5);
            muxer.queue.add(sampleTimeOffsetUs, tempBuffer);
        }

        if (suffixSeiBuffer.filling) {
            suffixSeiBuffer.length -= additionalOffset;
            suffixSeiBuffer.filling = false;
            suffixSeiBuffer.completed = true;
            int unescapeStream = NalUnits.unescape(suffixSeiBuffer.buffer, suffixSeiBuffer.length);
            tempBuffer.data = suffixSeiBuffer.buffer;
            tempBuffer.limit = unescapeStream;
            tempBuffer.position = 0;
            tempBuffer.setPosition(tempBuffer.position + 5);
            muxer.queue.add(sampleTimeOffsetUs, tempBuffer);
        }
    }
}
