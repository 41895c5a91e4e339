/*
 * Decodes Opus frames to PCM bytes with a platform MediaCodec decoder. configure releases any
 * earlier codec, builds a format with an OpusHead header and two 8-byte codec-specific buffers,
 * and starts a new decoder. decode then queues one frame, stamps it with a timestamp that rises
 * each call, and drains what output is ready into a single byte array. release stops and frees the
 * codec and resets state, so configure can be called again.
 */
package app;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

public final class OpusDecoder {

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }

    static {
        new OpusDecoder.Companion((byte) 0);
    }

    private long nextPresentationTimeUs;
    private boolean configured;
    private MediaCodec codec;

    // The decoder is always set up for 48 kHz mono; the arguments are not applied.
    public final void configure(int sampleRate, int channelCount) throws IOException {
        // Frees any earlier codec first, so calling configure twice does not leak a decoder.
        this.release();
        MediaFormat format = MediaFormat.createAudioFormat("audio/opus", 48000, 1);
        format.setByteBuffer("csd-0", ByteBuffer.wrap(createOpusHead(48000, 1)));
        // Each codec-specific buffer holds one long in native byte order; flip sets the limit to 8
        // so the codec reads the whole value.
        ByteBuffer codecDelay = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder());
        codecDelay.putLong(6500000L);
        ((Buffer) codecDelay).flip();
        format.setByteBuffer("csd-1", codecDelay);
        ByteBuffer seekPreRoll = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder());
        seekPreRoll.putLong(80000000L);
        ((Buffer) seekPreRoll).flip();
        format.setByteBuffer("csd-2", seekPreRoll);
        // Timestamps restart at zero with each new configuration.
        this.nextPresentationTimeUs = 0L;
        MediaCodec codec = MediaCodec.createDecoderByType("audio/opus");
        try {
            codec.configure(format, null, null, 0);
            codec.start();
        } catch (RuntimeException e) {
            // A codec that fails to configure or start is released here and not stored, so
            // configured stays false.
            codec.release();
            throw e;
        }
        this.codec = codec;
        this.configured = true;
    }

    public final byte[] decode(byte[] opusFrame) throws IOException {
        MediaCodec codec = this.codec;
        // Returns null, not an exception, when unconfigured, when no input buffer frees up within
        // 10 ms, or when the codec gives no buffer.
        if (codec == null) {
            return null;
        } else if (!this.configured) {
            return null;
        } else {
            int index = codec.dequeueInputBuffer(10000L);
            if (index < 0) {
                return null;
            } else {
                ByteBuffer inputBuffer = codec.getInputBuffer(index);
                if (inputBuffer == null) {
                    return null;
                } else {
                    ((Buffer) inputBuffer).clear();
                    inputBuffer.put(opusFrame);
                    codec.queueInputBuffer(index, 0, opusFrame.length,
                                           this.nextPresentationTimeUs, 0);
                    // Each frame advances the timestamp by 20 ms.
                    this.nextPresentationTimeUs += 20000L;
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

                    while (true) {
                        // Draining stops at the first negative index other than
                        // INFO_OUTPUT_FORMAT_CHANGED. PCM not ready within 10 ms is returned by a
                        // later call.
                        int outIndex = codec.dequeueOutputBuffer(info, 10000L);
                        // An output format change just keeps draining.
                        if (outIndex != MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                            if (outIndex < 0) {
                                // Returns null instead of an empty array when nothing was decoded.
                                return output.size() > 0 ? output.toByteArray() : null;
                            }

                            ByteBuffer outputBuffer = codec.getOutputBuffer(outIndex);
                            if (outputBuffer != null && info.size > 0) {
                                byte[] pcm = new byte[info.size];
                                outputBuffer.get(pcm);
                                output.write(pcm);
                            }

                            codec.releaseOutputBuffer(outIndex, false);
                        }
                    }
                }
            }
        }
    }

    public final void release() {
        try {
            // stop runs only on a started codec, while release also runs on one that was never
            // configured.
            if (this.configured) {
                MediaCodec codec = this.codec;
                if (codec != null) {
                    codec.stop();
                }
            }

            MediaCodec codec = this.codec;
            if (codec != null) {
                codec.release();
            }
        } catch (Exception exc) {
            // Failures while releasing are logged at DEBUG and swallowed, so callers of release
            // never see them.
            logcat.LogcatKt.logcat(this, logcat.LogPriority.DEBUG, null, () -> "decoder release failed: " + exc.getMessage());
        } finally {
            // The finally block clears the fields even if stop or release threw, so decode returns
            // null afterwards.
            this.codec = null;
            this.configured = false;
        }

    }

    // Builds the 19-byte OpusHead identification header.
    private static byte[] createOpusHead(int sampleRate, int channelCount) {
        // Layout, little endian: 8-byte magic, version 1, channel count, 16-bit pre-skip, 32-bit
        // sample rate, 16-bit output gain 0 and mapping family 0, which adds up to 19 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(19).order(ByteOrder.LITTLE_ENDIAN);
        byte[] magic = "OpusHead".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        buffer.put(magic);
        buffer.put((byte) 1);
        buffer.put((byte) channelCount);
        buffer.putShort((short) 312);
        buffer.putInt(sampleRate);
        buffer.putShort((short) 0);
        buffer.put((byte) 0);
        return buffer.array();
    }
}
