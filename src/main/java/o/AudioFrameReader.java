/*
 * Splits a stream of audio bytes into frames and hands each one to a SampleSink as one sample.
 * consume runs a three-state machine that persists across calls: state 0 scans for a sync pattern,
 * state 1 collects the four header bytes and parses them with headerReader, and state 2 copies the
 * rest of the frame before writing its metadata. The first header that parses also sends the track
 * format, once only. createTracks must run before consume so that output is set, startPacket
 * supplies the time of the next frame, and seek restarts the scan.
 */
package o;

public final class AudioFrameReader implements StreamReader {
    private final String language;
    private long frameDurationUs;
    private boolean formatSent;
    private final MpegFrames.FrameHeader headerReader = new MpegFrames.FrameHeader();
    private String trackName;
    private SampleSink output;
    private long timeUs;
    private final SampleBuffer headerBuffer = new SampleBuffer(4);
    private int frameSize;
    private boolean lastByteWasFF = false;
    private int frameBytesRead;
    private int state;
    private final int roleFlags;
    private final String containerMimeType;

    public AudioFrameReader(String containerMimeType) {
        this((String) null, 0, containerMimeType);
    }

    public AudioFrameReader(String language, int roleFlags, String containerMimeType) {
        // The first sync byte is consumed during the scan and never copied, so index 0 is preset
        // to 0xFF (-1 as a byte) to keep the four-byte header complete.
        this.headerBuffer.data[0] = -1;
        // This value marks that no packet time has arrived yet; if a frame finishes while it is
        // still set, consume throws.
        this.timeUs = -9223372036854775807L;
        this.language = language;
        this.roleFlags = roleFlags;
        this.containerMimeType = containerMimeType;
    }

    @Override
    public final void seek() {
        // Drops any partly read frame and returns to sync scanning; timeUs is unset again, so a
        // startPacket call must supply a time before the next frame completes.
        this.state = 0;
        this.frameBytesRead = 0;
        this.lastByteWasFF = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public final void createTracks(ExtractorSink extractorSink, StreamIds.IdGenerator idGenerator) {
        // A new id is requested first; the checks below throw if trackId still holds
        // Integer.MIN_VALUE after that.
        idGenerator.generateNewId();
        if (idGenerator.trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
        this.trackName = idGenerator.formatId;
        if (idGenerator.trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
        // Opens the output track under the generated id; consume writes to this sink, so it stays
        // null until this method runs.
        this.output = extractorSink.openTrack(idGenerator.trackId, 1);
    }

    @Override
    public final void finishPacket(boolean isEndOfInput) {
    }

    @Override
    public final void startPacket(long packetTimeUs, int flags) {
        // Later frames in the same packet take times advanced by frameDurationUs from this value,
        // in consume.
        this.timeUs = packetTimeUs;
    }

    @Override
    public final void consume(final SampleBuffer sampleBuffer) {
        while (Math.max(sampleBuffer.limit - sampleBuffer.position, 0) > 0) {
            int currentState = this.state;
            if (currentState == 0) {
                // Searches for a sync word: 0xFF followed by a byte with its top three bits set.
                byte[] data = sampleBuffer.data;
                int offset = sampleBuffer.position;
                int limit = sampleBuffer.limit;
                while (true) {
                    if (offset >= limit) {
                        sampleBuffer.setPosition(limit);
                        break;
                    }
                    // lastByteWasFF is kept between calls, so a sync pattern split across two
                    // buffers is still found.
                    boolean found = this.lastByteWasFF && (data[offset] & 224) == 224;
                    this.lastByteWasFF = (data[offset] & 255) == 255;
                    if (found) {
                        sampleBuffer.setPosition(offset + 1);
                        this.lastByteWasFF = false;
                        // Stores the second sync byte; with data[0] preset, frameBytesRead = 2
                        // means two header bytes are already in place.
                        this.headerBuffer.data[1] = data[offset];
                        this.state = 1;
                        this.frameBytesRead = 2;
                        break;
                    }
                    offset++;
                }
            } else if (currentState != 1) {
                if (currentState == 2) {
                    // Copies no more than what is left of the current frame, so bytes of the next
                    // frame stay in sampleBuffer for the next pass of the loop.
                    int min = Math.min(Math.max(sampleBuffer.limit - sampleBuffer.position, 0), this.frameSize - this.frameBytesRead);
                    this.output.writeSampleData(sampleBuffer, min);
                    this.frameBytesRead += min;
                    int bytesRead = this.frameBytesRead;
                    int size = this.frameSize;
                    if (bytesRead >= size) {
                        if (this.timeUs != -9223372036854775807L) {
                            // The sample size is the whole frame, header included, because the
                            // four header bytes were written just before this state began.
                            this.output.writeSampleMetadata(this.timeUs, 1, size, 0, null);
                            // Moves time ahead by one frame length; with 1152 samples at 44100 Hz,
                            // each later frame starts 26122 us after the previous one.
                            this.timeUs += this.frameDurationUs;
                            this.frameBytesRead = 0;
                            this.state = 0;
                        } else {
                            throw new IllegalStateException();
                        }
                    }
                } else {
                    throw new IllegalStateException();
                }
            } else {
                // Takes only the bytes still needed to fill the four-byte header; if the buffer
                // runs short, state 1 stays set and the next call continues at frameBytesRead.
                int toCopy = Math.min(Math.max(sampleBuffer.limit - sampleBuffer.position, 0), 4 - this.frameBytesRead);
                byte[] headerData = this.headerBuffer.data;
                int destOffset = this.frameBytesRead;
                sampleBuffer.checkAvailable(toCopy);
                System.arraycopy(sampleBuffer.data, sampleBuffer.position, headerData, destOffset, toCopy);
                sampleBuffer.position += toCopy;
                this.frameBytesRead += toCopy;
                if (this.frameBytesRead >= 4) {
                    this.headerBuffer.setPosition(0);
                    if (this.headerReader.parse(this.headerBuffer.readInt())) {
                        this.frameSize = this.headerReader.frameSize;
                        if (!this.formatSent) {
                            // Microseconds per frame, computed in integers: 1152 samples at 44100
                            // Hz gives 1152000000 / 44100 = 26122, rounded down.
                            this.frameDurationUs = (((long) this.headerReader.samplesPerFrame) * 1000000) / ((long) this.headerReader.sampleRate);
                            TrackFormat.Builder builder = new TrackFormat.Builder();
                            builder.id = this.trackName;
                            builder.containerMimeType = MimeTypeUtil.normalize(this.containerMimeType);
                            builder.sampleMimeType = MimeTypeUtil.normalize(this.headerReader.mimeType);
                            builder.maxInputSize = 4096;
                            builder.channelCount = this.headerReader.channels;
                            builder.sampleRate = this.headerReader.sampleRate;
                            builder.language = this.language;
                            builder.roleFlags = this.roleFlags;
                            this.output.setFormat(new TrackFormat(builder, (byte) 0));
                            // Stops the format from being sent again; later headers only update
                            // frameSize.
                            this.formatSent = true;
                        }
                        this.headerBuffer.setPosition(0);
                        // The header goes into the sample before the body, so each sample holds
                        // the complete frame.
                        this.output.writeSampleData(this.headerBuffer, 4);
                        this.state = 2;
                    } else {
                        this.frameBytesRead = 0;
                        this.state = 1;
                    }
                }
            }
        }
    }
}
