/*
 * Reads camera-motion samples a little ahead of the playback position and passes each parsed
 * rotation to a listener set through handleMessage. render pulls and parses samples, while
 * onPositionReset and onDisabled tell the listener to reset. lastSampleTimeUs is shared between
 * reset and render and bounds how far ahead render reads.
 */
package o;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class CameraMotionRenderer extends BaseMediaRenderer {

    private final SampleBuffer decoderInputBuffer;
    private final ByteReader scratch;
    private long lastSampleTimeUs;
    private CameraMotionListener listener;

    public CameraMotionRenderer() {
        super(6);
        this.decoderInputBuffer = new SampleBuffer(1);
        this.scratch = new ByteReader();
    }

    @Override
    public final String getName() {
        return "CameraMotionRenderer";
    }

    @Override
    public final int supportsFormat(TrackFormat format) {
        // Only this exact MIME type gets support value 4; every other format gets 0.
        return "application/x-camera-motion".equals(format.sampleMimeType)
                ? RendererSupport.create(4)
                : RendererSupport.create(0);
    }

    @Override
    public final void handleMessage(int messageType, Object payload) throws RendererException {
        // Message type 8 carries the listener; all other types go to the base class.
        if (messageType == 8) {
            this.listener = (CameraMotionListener) payload;
        } else {
            super.handleMessage(messageType, payload);
        }

    }

    @Override
    public final void onPositionReset(long positionUs, boolean joining, boolean resetPosition) {
        // Long.MIN_VALUE lets the next render start reading again from the new position.
        this.lastSampleTimeUs = Long.MIN_VALUE;
        if (this.listener != null) {
            this.listener.onCameraMotionReset();
        }

    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        // Reads until the last sample is at least 100,000 µs past positionUs; for positionUs
        // 2,000,000 the loop stops after a sample at or beyond 2,100,000.
        while (!this.hasReadStreamToEnd() && this.lastSampleTimeUs < positionUs + 100000L) {
            this.decoderInputBuffer.clear();
            FormatState formatHolder = this.getFormatHolder();
            // Any result other than -4 ends this call, and reading resumes on the next render.
            if (this.readSource(formatHolder, this.decoderInputBuffer, 0) != -4) {
                return;
            }

            // A sample with flag bit 4 set ends the call without advancing lastSampleTimeUs.
            if ((this.decoderInputBuffer.flags & 4) == 4) {
                return;
            }

            this.lastSampleTimeUs = this.decoderInputBuffer.timeUs;
            // Samples earlier than the last reset still advance lastSampleTimeUs but are not
            // delivered.
            boolean isBeforeResetPosition = this.lastSampleTimeUs < this.getLastResetPositionUs();
            if (this.listener != null && !isBeforeResetPosition) {
                SampleBuffer inputBuffer = this.decoderInputBuffer;
                ByteBuffer byteBuffer = inputBuffer.data;
                // Flipping makes the written bytes readable from the start, which parsePacket
                // needs.
                if (byteBuffer != null) {
                    ((Buffer) byteBuffer).flip();
                }

                byteBuffer = inputBuffer.supplementalData;
                if (byteBuffer != null) {
                    ((Buffer) byteBuffer).flip();
                }

                byteBuffer = NullUtil.castNonNull(this.decoderInputBuffer.data);
                float[] rotation = this.parsePacket(byteBuffer);
                if (rotation != null) {
                    CameraMotionListener currentListener = this.listener;
                    CameraMotionListener nonNullListener = NullUtil.castNonNull(currentListener);
                    long relativePositionUs = this.lastSampleTimeUs - this.getStreamOffsetUs();
                    nonNullListener.onCameraMotion(relativePositionUs, rotation);
                }
            }
        }
    }

    @Override
    public final boolean isEnded() {
        return this.hasReadStreamToEnd();
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void onDisabled() {
        if (this.listener != null) {
            this.listener.onCameraMotionReset();
        }

    }

    // A packet is 16 bytes: a 4-byte header followed by three float values.
    private float[] parsePacket(ByteBuffer packet) {
        // A payload of any other size yields null, so that sample produces no callback.
        if (packet.remaining() != 16) {
            return null;
        } else {
            ByteReader reader = this.scratch;
            byte[] bytes = packet.array();
            int limit = packet.limit();
            reader.data = bytes;
            reader.limit = limit;
            reader.position = 0;
            // Reading skips the 4-byte header, counted from where the buffer starts in its backing
            // array.
            this.scratch.setPosition(packet.arrayOffset() + 4);
            float[] result = new float[3];

            for (int i = 0; i < 3; ++i) {
                int intBits = this.scratch.readInt();
                result[i] = Float.intBitsToFloat(intBits);
            }

            return result;
        }
    }
}
