/*
 * Declares a media-codec-style adapter contract. Buffers are dequeued, filled or read and queued
 * back by integer index, with method names mirroring android.media.MediaCodec's buffer calls.
 * Configuration bundles what a Factory needs to open an instance. Optional listeners report buffer
 * availability and ticks. Factory.create supplies the concrete implementation, built from a
 * Context.
 */
package o;

import android.content.Context;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public interface dirTypeBackward {
    void start();

    /**
     * Immutable holder of every input a Factory needs to open an adapter; it is passed whole to
     * Factory.open.
     */
    final class Configuration {
        public final skipTagForward input;
        public final MediaFormat format;
        public final setUsesChronometer timer;
        public final Surface surface;
        public final MediaCrypto crypto;
        public final getDefaultInstanceFromContext controller;

        public Configuration(skipTagForward skiptagforward, MediaFormat mediaformat, setUsesChronometer setuseschronometer, Surface surface1, MediaCrypto mediacrypto, getDefaultInstanceFromContext getdefaultinstancefromcontext) {
            this.input = skiptagforward;
            this.format = mediaformat;
            this.timer = setuseschronometer;
            this.surface = surface1;
            this.crypto = mediacrypto;
            this.controller = getdefaultinstancefromcontext;
        }
    }

    void releaseBuffer(int i);

    void queueInputBuffer(int i, int j, long l, int k);

    int dequeueInputBuffer();

    ByteBuffer getInputBuffer(int i);

    void seekTo(int i, long l);

    void queueSecureInputBuffer(int i, onStateChanged onstatechanged, long l, int j);

    void setParameters(Bundle bundle);

    void setOutputSurface(Surface surface);

    MediaFormat getOutputFormat();

    void selectTrack(int i);

    void setCallback(TimeListener timelistener, Handler handler);

    ByteBuffer getOutputBuffer(int i);

    void release();

    void setSources(List<String> list);

    int dequeueOutputBuffer(android.media.MediaCodec.BufferInfo bufferinfo);

    void prepare();

    void setHeaders(List<String> list);

    // Returns whether the listener was accepted; unsupported by default.
    default boolean setBufferListener(BufferListener listener) {
        return false;
    }

    interface BufferListener {
        default void onInputAvailable() {}

        default void onOutputAvailable() {}
    }

    interface TimeListener {
        void onTick(long l);
    }

    /**
     * By default the task runs synchronously on the calling thread; implementations may override
     * this to hop to their own thread.
     */
    default void execute(Runnable runnable) {
        runnable.run();
    }

    interface Factory {
        dirTypeBackward open(Configuration config) throws IOException;

        /**
         * Interface fields are implicitly static final, so this runs init() once, when Factory is
         * first initialized, before create or open are reached.
         */
        boolean loaded = init();

        static Factory create(Context context) {
            return new BidiFormatterDirectionalityEstimator(context);
        }

        static boolean init() {
            // The instance is constructed only for its construction side effects and is then
            // discarded.
            new BidiFormatterDirectionalityEstimator();
            return true;
        }
    }

}
