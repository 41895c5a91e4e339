/*
 * Reads an entire subtitle input into memory, parses it once, and emits each cue batch as a sample
 * on a single track. The state runs 0 (created), 1 after attach, 2 while buffering and 4 when
 * done. State 3 replays stored samples after a seek, and 5 follows release. read and seek throw in
 * states 0 and 5. Parsed samples are sorted by time and their times copied into timeUs, so a later
 * seek can replay from the stored list without parsing again.
 */
package app;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SubtitleStreamExtractor implements StreamExtractor {
    private TrackSink extractor;
    private int bytesWritten;
    private final CaptionParser parser;
    final CaptionEncoder encoder;
    private byte[] buffer;
    private final ByteScratch scratch;
    private final TrackFormat format;
    final List<Sample> samples;
    private int state;
    private long[] timeUs;
    /**
     * Set by seek. It decides both the parse options and where a replay starts.
     */
    long seekTimeUs;

    public SubtitleStreamExtractor(CaptionParser parser) {
        this.parser = parser;
        encoder = new CaptionEncoder();
        buffer = ArrayUtils.EMPTY_BYTES;
        scratch = new ByteScratch();
        format = null;
        samples = new ArrayList<>();
        state = 0;
        timeUs = ArrayUtils.EMPTY_LONGS;
        // No seek time set yet
        seekTimeUs = -9223372036854775807L;
    }

    @Override
    public final void attach(ExtractorSink output) {
        // attach is accepted only once, from state 0.
        if (state != 0) {
            throw new IllegalStateException();
        }
        TrackSink trackSink = extractor = output.openTrack(0, 3);
        TrackFormat format = this.format;
        if (format != null) {
            trackSink.setFormat(format);
            output.finishTracks();
            long[] timesUs = {0L};
            long[] positions = {0L};
            output.track(new IndexSeekTable(timesUs, positions, -9223372036854775807L));
        }
        state = 1;
    }

    @Override
    public final int read(InputSource input, SeekPosition position) throws IOException {
        int state = this.state;
        if (state == 0 || state == 5) {
            throw new IllegalStateException();
        }
        // State 1 sizes the buffer from the input length, or uses 1024 when the length is unknown.
        // The buffer only grows here and is never shrunk.
        if (state == 1) {
            int size;
            if (input.getLength() != -1L) {
                long length = input.getLength();
                size = (int) length;
                // The int cast keeps only the low 32 bits, so comparing it back with the long
                // catches lengths outside int range. For example, 3000000000 casts to a negative
                // int and is rejected.
                if ((size == length ? 1 : 0) == 0) {
                    Object[] args = {length};
                    throw new IllegalArgumentException(TextFormatter.format("Out of range: %s", args));
                }
            } else {
                size = 1024;
            }
            if (size > buffer.length) {
                buffer = new byte[size];
            }
            // Resetting bytesWritten starts buffering from the beginning. This is also how a seek
            // during buffering, which moves state 2 back to 1, throws away partial data.
            this.bytesWritten = 0;
            this.state = 2;
        }
        if (this.state == 2) {
            byte[] current = buffer;
            // A full buffer grows by 1024 bytes before reading, so the read always has room. With
            // an unknown length, the first 1024 bytes fill it and the next call grows it to 2048.
            if (current.length == this.bytesWritten) {
                buffer = Arrays.copyOf(current, current.length + 1024);
            }
            byte[] target = buffer;
            int offset = this.bytesWritten;
            // Only one input read happens per call, and until the end is reached this method
            // returns 0.
            int count = input.read(target, offset, target.length - offset);
            if (count != -1) {
                this.bytesWritten += count;
            }
            long length = input.getLength();
            // Parsing starts once a known length has been fully read, or once the input reports
            // end with -1.
            if (length != -1L && this.bytesWritten == length || count == -1) {
                try {
                    long seekTimeUs = this.seekTimeUs;
                    CaptionParser.ParseOptions options = seekTimeUs != -9223372036854775807L
                            ? CaptionParser.ParseOptions.fromTime(seekTimeUs)
                            : CaptionParser.ParseOptions.all();
                    // The collector turns each batch into a sample. Sorting then orders them by
                    // start time so timeUs is ascending for the floorIndex lookup used during
                    // replay.
                    parser.decodeInto(buffer, 0, this.bytesWritten, options, new SubtitleSampleCollector(this));
                    Collections.sort(samples);
                    timeUs = new long[samples.size()];
                    for (int i = 0; i < samples.size(); i++) {
                        timeUs[i] = samples.get(i).sampleTimeUs;
                    }
                    // The raw bytes are dropped after parsing, since replay uses the stored
                    // samples.
                    buffer = ArrayUtils.EMPTY_BYTES;
                } catch (RuntimeException e) {
                    throw new ParseFailureException("SubtitleParser failed.", e, true, 1);
                }
                this.state = 4;
            }
        }
        // State 3 skips input until skip returns -1, then writes the stored samples starting at
        // the index ArrayUtils.floorIndex gives for the seek time, or from the start when no seek
        // time is set.
        if (this.state == 3) {
            int size;
            if (input.getLength() != -1L) {
                long length = input.getLength();
                size = (int) length;
                if ((size == length ? 1 : 0) == 0) {
                    Object[] args = {length};
                    throw new IllegalArgumentException(TextFormatter.format("Out of range: %s", args));
                }
            } else {
                size = 1024;
            }
            if (input.skip(size) == -1) {
                long seekTimeUs = this.seekTimeUs;
                int start;
                if (seekTimeUs == -9223372036854775807L) {
                    start = 0;
                } else {
                    start = ArrayUtils.floorIndex(timeUs, seekTimeUs, true);
                }
                for (; start < samples.size(); start++) {
                    writeSample(samples.get(start));
                }
                this.state = 4;
            }
        }
        if (this.state == 4) {
            return -1;
        }
        return 0;
    }

    @Override
    public final void seek(long position, long seekTimeUs) {
        int state = this.state;
        if (state == 0 || state == 5) {
            throw new IllegalStateException();
        }
        // A seek during buffering restarts buffering, and a seek after completion switches to
        // replay. In states 1 and 3 only the seek time changes.
        this.seekTimeUs = seekTimeUs;
        if (state == 2) {
            this.state = 1;
        }
        if (this.state == 4) {
            this.state = 3;
        }
    }

    @Override
    public final void release() {
        // A second release does nothing, so the parser is closed only once.
        if (state == 5) {
            return;
        }
        parser.close();
        state = 5;
    }

    /**
     * Points the shared scratch at the sample's own bytes, then writes the whole array as data
     * followed by one metadata entry at the sample's time.
     */
    final void writeSample(Sample sample) {
        int length = sample.data.length;
        ByteScratch scratch = this.scratch;
        byte[] data = sample.data;
        int dataLength = data.length;
        scratch.data = data;
        scratch.limit = dataLength;
        scratch.position = 0;
        extractor.writeData(this.scratch, length);
        extractor.writeMetadata(sample.sampleTimeUs, 1, length, 0, null);
    }

    @Override
    public final boolean supports(InputSource input) throws IOException {
        // Accepts any input without reading from it.
        return true;
    }

    /**
     * Samples compare by sampleTimeUs alone. Since Collections.sort is stable, samples with equal
     * times keep the order they were parsed in.
     */
    static final class Sample implements Comparable {
        final long sampleTimeUs;
        final byte[] data;

        Sample(long sampleTimeUs, byte[] data, byte unused) {
            this(sampleTimeUs, data);
        }

        @Override
        public final int compareTo(Object other) {
            Sample sample = (Sample) other;
            return Long.compare(sampleTimeUs, sample.sampleTimeUs);
        }

        private Sample(long sampleTimeUs, byte[] data) {
            this.sampleTimeUs = sampleTimeUs;
            this.data = data;
        }
    }
}
