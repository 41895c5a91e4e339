/*
 * Renders a metadata track by reading samples from the stream, decoding them and handing each
 * decoded group to a listener. render() keeps at most one pending group. It reads and decodes a
 * sample only when none is pending, and delivers the pending group once playback reaches its time.
 * Delivery goes through a Handler on the given Looper, or straight to the listener when no Looper
 * is given. Times are stored relative to the current stream offset, which onStreamChanged sets and
 * onDisabled clears.
 */
package app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class MetadataTrackRenderer extends AbstractRenderer implements Handler.Callback {
    /**
     * One buffer serves both sample reads and the decoding of wrapped entries, so
     * decodeWrappedMetadata overwrites whatever a read left in it.
     */
    private final MetadataBuffer buffer;
    /**
     * The single decoded group waiting for delivery, or null; while it is set, no new sample is
     * read.
     */
    private MetadataGroup contextInsetsProto;
    private MetadataParser decoder;
    private boolean endOfStream;
    private final Handler handler;
    /**
     * Subsample offset of the last format read, copied into each sample before it is decoded.
     */
    private long lastTimeUs;
    private final MetadataListener output;
    private final boolean passthrough;
    private final MetadataParserFactory reader;
    private boolean ready;
    /**
     * -9223372036854775807 means no offset is known; toRelativeTimeUs throws while this value is
     * set.
     */
    private long streamOffsetUs;

    public MetadataTrackRenderer(MetadataListener output, Looper looper) {
        this(output, looper, MetadataParserFactory.DEFAULT);
    }

    private MetadataTrackRenderer(MetadataListener output, Looper looper, MetadataParserFactory reader) {
        this(output, looper, reader, (byte) 0);
    }

    private MetadataTrackRenderer(MetadataListener output, Looper looper, MetadataParserFactory reader, byte flag) {
        super(5);
        this.output = output;
        // A null Looper leaves the handler null, and render() then calls the listener
        // synchronously.
        this.handler = looper == null ? null : PlayerUtil.createHandler(looper, this);
        this.reader = reader;
        this.passthrough = false;
        this.buffer = new MetadataBuffer();
        this.streamOffsetUs = -9223372036854775807L;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final String getName() {
        return "MetadataRenderer";
    }

    @Override
    public final int supportsFormat(TrackFormat format) {
        // Supported formats report 4 when cryptoType is 0 and 2 otherwise; unsupported formats
        // report 0.
        return this.reader.supportsFormat(format) ? RendererSupport.create(format.cryptoType == 0 ? 4 : 2) : RendererSupport.create(0);
    }

    @Override
    public final void onStreamChanged(TrackFormat[] formats, long startPositionUs, long offsetUs, StreamSource.PeriodId periodId) {
        this.decoder = this.reader.createParser(formats[0]);
        MetadataGroup pending = this.contextInsetsProto;
        if (pending != null) {
            // Moves a pending group onto the new offset. For example, a time of 1000 under an old
            // offset of 500 and a new offset of 800 becomes 1000 + 500 - 800 = 700. A new group is
            // created only when the time changes.
            long adjustedTimeUs = (pending.presentationTimeUs + this.streamOffsetUs) - offsetUs;
            this.contextInsetsProto = pending.presentationTimeUs != adjustedTimeUs ? new MetadataGroup(adjustedTimeUs, pending.items) : pending;
        }
        this.streamOffsetUs = offsetUs;
    }

    @Override
    public final void onPositionReset(long positionUs, boolean joining, boolean sampleStreamIsResetToKeyFrame) {
        this.contextInsetsProto = null;
        this.endOfStream = false;
        this.ready = false;
    }

    @Override
    public final void onDisabled() {
        this.contextInsetsProto = null;
        this.decoder = null;
        this.streamOffsetUs = -9223372036854775807L;
    }

    @Override
    public final boolean isEnded() {
        // Becomes true once end of stream was read and no group is left pending.
        return this.ready;
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        boolean z;
        do {
            // A new sample is read only when no group is pending, so groups are delivered one at a
            // time and in order.
            if (!this.endOfStream && this.contextInsetsProto == null) {
                this.buffer.clear();
                FormatContainer formatContainer = getFormatContainer();
                int result = readSource(formatContainer, this.buffer, 0);
                // Result -4 means a sample was placed in the buffer, and -5 means a format was
                // placed in formatContainer.
                if (result == -4) {
                    if ((this.buffer.flags & 4) == 4) {
                        this.endOfStream = true;
                    } else if (this.buffer.timeUs >= getLastResetPositionUs()) {
                        this.buffer.subsampleOffsetUs = this.lastTimeUs;
                        ByteBuffer data = this.buffer.data;
                        // flip() switches the written buffer to reading from its start, which the
                        // parser needs.
                        if (data != null) {
                            ((Buffer) data).flip();
                        }
                        ByteBuffer supplementalData = this.buffer.supplementalData;
                        if (supplementalData != null) {
                            ((Buffer) supplementalData).flip();
                        }
                        MetadataGroup parsed = PlayerUtil.checkNotNull(this.decoder).parse(this.buffer);
                        if (parsed != null) {
                            List<MetadataGroup.Item> items = new ArrayList<>(parsed.items.length);
                            decodeWrappedMetadata(parsed, items);
                            // A group whose entries all unwrap to nothing is dropped, not stored.
                            if (!items.isEmpty()) {
                                this.contextInsetsProto = new MetadataGroup(toRelativeTimeUs(this.buffer.timeUs), items);
                            }
                        }
                    }
                } else if (result == -5) {
                    TrackFormat format = formatContainer.format;
                    this.lastTimeUs = format.subsampleOffsetUs;
                }
            }
            z = false;
            MetadataGroup pending = this.contextInsetsProto;
            // passthrough is false in every constructor here, so delivery waits until the group
            // time is at or before the current position, both relative to the stream offset.
            if (pending != null && (this.passthrough || pending.presentationTimeUs <= toRelativeTimeUs(positionUs))) {
                MetadataGroup metadata = this.contextInsetsProto;
                if (this.handler != null) {
                    this.handler.obtainMessage(1, metadata).sendToTarget();
                } else {
                    this.output.onMetadata(metadata);
                }
                this.contextInsetsProto = null;
                // After a delivery the loop runs again, so several due groups can go out in one
                // render call. It stops once a pass delivers nothing.
                z = true;
            }
            if (this.endOfStream && this.contextInsetsProto == null) {
                this.ready = true;
            }
        } while (z);
    }

    // Entries that wrap another metadata format are parsed recursively; all others are kept as they are.
    private void decodeWrappedMetadata(MetadataGroup group, List<MetadataGroup.Item> list) {
        // Flattens nested groups into one list, keeping entry order, with inner entries taking the
        // place of the entry that wrapped them.
        for (int i = 0; i < group.items.length; i++) {
            TrackFormat wrappedFormat = group.items[i].getWrappedFormat();
            // An entry whose wrapped format is absent or unsupported is kept as it is.
            if (wrappedFormat == null || !this.reader.supportsFormat(wrappedFormat)) {
                list.add(group.items[i]);
            } else {
                MetadataParser parser = this.reader.createParser(wrappedFormat);
                byte[] bytes = (byte[]) group.items[i].getWrappedBytes();
                this.buffer.clear();
                // Makes sure the buffer can hold the wrapped bytes before they are copied in and
                // flipped for the parser.
                this.buffer.ensureSpaceForWrite(bytes.length);
                PlayerUtil.checkNotNull(this.buffer.data).put(bytes);
                ByteBuffer data = this.buffer.data;
                if (data != null) {
                    ((Buffer) data).flip();
                }
                ByteBuffer supplementalData = this.buffer.supplementalData;
                if (supplementalData != null) {
                    ((Buffer) supplementalData).flip();
                }
                MetadataGroup innerGroup = parser.parse(this.buffer);
                if (innerGroup != null) {
                    // Recursion also unwraps entries nested inside the inner group; a null parse
                    // result adds nothing.
                    decodeWrappedMetadata(innerGroup, list);
                }
            }
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 1) {
            this.output.onMetadata((MetadataGroup) message.obj);
            return true;
        }
        // Only message code 1, which render() sends, is expected here.
        throw new IllegalStateException();
    }

    /**
     * Turns an absolute time into one relative to the stream offset. For example, 5,000,000 with
     * an offset of 1,000,000 gives 4,000,000. Either value being the unset sentinel throws.
     */
    private long toRelativeTimeUs(long j) {
        if (j == -9223372036854775807L) {
            throw new IllegalStateException();
        }
        long streamOffsetUs = this.streamOffsetUs;
        if (streamOffsetUs == -9223372036854775807L) {
            throw new IllegalStateException();
        }
        return j - streamOffsetUs;
    }
}
