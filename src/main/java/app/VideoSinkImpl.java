/*
 * Sends decoded frames to a surface with no effects stage. handleInputFrame puts each frame's
 * presentation time in a growable ring buffer and its callback in pendingFrames. render then walks
 * that buffer from the head and asks the release control what to do with each frame. Stream offset
 * and size changes wait in queues keyed by input time, and render polls them with each frame's
 * time. QueueListener finishes callbacks in queue order and sends listener events through
 * listenerExecutor. Effects, timestamp offsets and release throw UnsupportedOperationException.
 */
package app;

import android.view.Surface;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Queue;
import java.util.concurrent.Executor;

final class VideoSinkImpl implements VideoFrameSink {
    /**
     * Set and cleared together with the release control's surface; renderFrame posts the
     * first-frame notice only while this is non-null.
     */
    Surface surface;
    private final FrameReleaseControl renderer;
    private final TimeState timeState;
    private final FrameRenderQueue frameQueue;
    /**
     * Holds one callback per queued frame, in input order; QueueListener removes from the head as
     * each frame is rendered or dropped, so this queue must stay in step with
     * presentationTimestamps.
     */
    final Queue<VideoFrameSink.FrameCallback> pendingFrames;
    /**
     * Last accepted input format; compared with the next one to find size and frame-rate changes,
     * and attached to any SinkException from render.
     */
    private TrackFormat format;
    /**
     * Stream offset from the last onInputStreamChanged; a later call with the same offset queues
     * no stream change.
     */
    private long lastTimestamp;
    VideoFrameSink.Listener listenerPolicy;
    /**
     * A DefaultExecutor until setListener replaces it; every frame-queued, size, first-frame and
     * drop task in this class runs through it.
     */
    Executor listenerExecutor;
    FrameEventLogger eventLogger;

    public VideoSinkImpl(FrameReleaseControl releaseControl, TimeState timeState, TimeSource clock) {
        this.renderer = releaseControl;
        this.timeState = timeState;
        releaseControl.clock = clock;
        // The render queue shares the release control and time state with this sink and reports
        // back through a QueueListener bound to this instance.
        this.frameQueue = new FrameRenderQueue(new QueueListener((byte) 0), releaseControl, timeState);
        this.pendingFrames = new ArrayDeque<>();
        TrackFormat.Builder builder = new TrackFormat.Builder();
        this.format = new TrackFormat(builder, (byte) 0);
        // -9223372036854775807L marks an unset time
        this.lastTimestamp = -9223372036854775807L;
        this.listenerPolicy = VideoFrameSink.Listener.NO_OP;
        this.listenerExecutor = new DefaultExecutor();
        this.eventLogger = new DefaultFrameEventLogger();
    }

    @Override
    public final void setOutputSurface(Surface surface, SurfaceSize surfaceSize) {
        this.surface = surface;
        this.renderer.setOutputSurface(surface);
    }

    @Override
    public final void clearOutputSurface() {
        this.surface = null;
        this.renderer.setOutputSurface(null);
    }

    @Override
    public final void setFrameRateStrategy(int i) {
        FrameReleaseControl releaseControl = this.renderer;
        // Only a different strategy updates the helper, so repeating the current value leaves the
        // frame rate as it is.
        if (releaseControl.releaseHelper.frameRateStrategy != i) {
            FrameReleaseHelper releaseHelper = releaseControl.releaseHelper;
            releaseHelper.frameRateStrategy = i;
            releaseHelper.updateFrameRate(true);
        }
    }

    @Override
    public final void setPlaybackSpeed(float f) {
        this.renderer.setPlaybackSpeed(f);
    }

    @Override
    public final void setFrameEventLogger(FrameEventLogger frameEventLogger) {
        this.eventLogger = frameEventLogger;
    }

    @Override
    public final void setListener(VideoFrameSink.Listener listener, Executor executor) {
        this.listenerPolicy = listener;
        this.listenerExecutor = executor;
    }

    @Override
    public final void onInputStreamChanged(int i, TrackFormat trackFormat, long j, int i2, List<Object> list) {
        // Only an empty list is accepted; any other list skips the whole body and ends in
        // IllegalStateException.
        if (list.isEmpty()) {
            // A new width or height is keyed just after the latest queued frame's time, so frames
            // already queued keep the old size.
            if (!(trackFormat.width == this.format.width && trackFormat.height == this.format.height)) {
                FrameRenderQueue renderQueue = this.frameQueue;
                int width = trackFormat.width;
                int height = trackFormat.height;
                TimedQueue<VideoSize> sizeQueue = renderQueue.pendingVideoSizes;
                long j2 = renderQueue.latestInputTimeUs;
                // With no input yet the key is 0; otherwise it is latestInputTimeUs + 1, so a
                // latest input of 5000 gives key 5001.
                if (j2 == -9223372036854775807L) {
                    j2 = 0;
                } else {
                    j2++;
                }
                sizeQueue.add(j2, new VideoSize(width, height));
            }
            // A new frame rate resets both matchers and the estimator's sync state before the
            // helper is told, so timings measured under the old rate don't carry over.
            if (trackFormat.frameRate != this.format.frameRate) {
                FrameReleaseControl releaseControl = this.renderer;
                float f = trackFormat.frameRate;
                FrameReleaseHelper releaseHelper = releaseControl.releaseHelper;
                releaseHelper.formatFrameRate = f;
                FrameRateEstimator estimator = releaseHelper.frameRateEstimator;
                FrameRateEstimator.Matcher matcher = estimator.currentMatcher;
                matcher.firstTimeNs = 0L;
                matcher.lastTimeNs = 0L;
                matcher.totalDurationNs = 0L;
                matcher.frameCount = 0;
                Arrays.fill(matcher.flags, false);
                matcher = estimator.candidateMatcher;
                matcher.firstTimeNs = 0L;
                matcher.lastTimeNs = 0L;
                matcher.totalDurationNs = 0L;
                matcher.frameCount = 0;
                Arrays.fill(matcher.flags, false);
                estimator.candidateActive = false;
                estimator.lastTimeNs = -9223372036854775807L;
                estimator.framesWithoutSync = 0;
                releaseHelper.onFormatFrameRateChanged();
            }
            this.format = trackFormat;
            // With no frames waiting, a new offset applies at once and the release control learns
            // of the stream change; otherwise the offset is keyed after the latest input and
            // applied later by render.
            if (j != this.lastTimestamp) {
                FrameRenderQueue renderQueue2 = this.frameQueue;
                if (renderQueue2.presentationTimestamps.size == 0) {
                    renderQueue2.releaseControl.onStreamChanged(i2);
                    renderQueue2.streamOffsetUs = j;
                } else {
                    long j3;
                    if (renderQueue2.latestInputTimeUs == -9223372036854775807L) {
                        j3 = -4611686018427387904L;
                    } else {
                        j3 = renderQueue2.latestInputTimeUs + 1;
                    }
                    renderQueue2.pendingStreamOffsets.add(j3, Long.valueOf(j));
                }
                // Storing the offset here stops a repeated call with the same offset from queuing
                // it again.
                this.lastTimestamp = j;
                return;
            }
            return;
        }
        throw new IllegalStateException();
    }

    @Override
    public final void setTimestampOffset(long j) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setEffects(List<Object> list) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void release() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onRendererDisabled() {
    }

    @Override
    public final void signalEndOfInput() {
        FrameRenderQueue renderQueue = this.frameQueue;
        // If nothing came in since the last flush, both times become Long.MIN_VALUE; that end time
        // counts as set and equals the processed time, so isEnded is true at once.
        if (renderQueue.latestInputTimeUs == -9223372036854775807L) {
            renderQueue.latestInputTimeUs = Long.MIN_VALUE;
            renderQueue.lastProcessedTimeUs = Long.MIN_VALUE;
        }
        // Otherwise the end is the last queued frame's time, and isEnded turns true once render
        // has processed that frame.
        renderQueue.streamEndTimeUs = renderQueue.latestInputTimeUs;
    }

    @Override
    public final boolean isEnded() {
        FrameRenderQueue renderQueue = this.frameQueue;
        long streamEndTimeUs = renderQueue.streamEndTimeUs;
        return streamEndTimeUs != -9223372036854775807L && renderQueue.lastProcessedTimeUs == streamEndTimeUs;
    }

    @Override
    public final Surface getSurface() {
        return this.surface;
    }

    @Override
    public final void flush(boolean z) {
        // The flag also resets the release control; the time state and render queue are reset
        // either way.
        if (z) {
            this.renderer.reset();
        }
        TimeState state = this.timeState;
        state.upperValue = state.range.getUpper().doubleValue();
        state.startTimeUs = -9223372036854775807L;
        state.endTimeUs = -9223372036854775807L;
        FrameRenderQueue renderQueue = this.frameQueue;
        LongQueue timestamps = renderQueue.presentationTimestamps;
        // Emptying the ring buffer in place keeps its current capacity, and tail -1 makes the next
        // insert land at index 0.
        timestamps.head = 0;
        timestamps.tail = -1;
        timestamps.size = 0;
        renderQueue.latestInputTimeUs = -9223372036854775807L;
        renderQueue.lastProcessedTimeUs = -9223372036854775807L;
        renderQueue.streamEndTimeUs = -9223372036854775807L;
        // The value takeLatest returns from the pending offsets becomes the current offset.
        if (renderQueue.pendingStreamOffsets.size() > 0) {
            renderQueue.streamOffsetUs = FrameRenderQueue.takeLatest(renderQueue.pendingStreamOffsets).longValue();
        }
        // The size takeLatest returns is queued again at key 0, the same key a size change made
        // before any input gets.
        if (renderQueue.pendingVideoSizes.size() > 0) {
            VideoSize videoSize = FrameRenderQueue.takeLatest(renderQueue.pendingVideoSizes);
            renderQueue.pendingVideoSizes.add(0L, videoSize);
        }
        // Callbacks of flushed frames are discarded without onRendered or onDropped.
        this.pendingFrames.clear();
    }

    @Override
    public final boolean isReady(boolean z) {
        return this.renderer.isReady(z);
    }

    @Override
    public final void onRendererEnabled(boolean z) {
        this.renderer.onEnabled(z);
    }

    @Override
    public final void allowFirstFrameRelease() {
        FrameReleaseControl releaseControl = this.renderer;
        // Moves the first-frame state from 0 to 1 only; any other state stays as it is.
        if (releaseControl.firstFrameState == 0) {
            releaseControl.firstFrameState = 1;
        }
    }

    @Override
    public final boolean handleInputFrame(long presentationTimeUs, VideoFrameSink.FrameCallback callback) {
        // The callback goes in first, so its place matches the timestamp added below;
        // QueueListener later removes callbacks in this same order.
        this.pendingFrames.add(callback);
        FrameRenderQueue renderQueue = this.frameQueue;
        LongQueue timestamps = renderQueue.presentationTimestamps;
        if (timestamps.size == timestamps.data.length) {
            // grow the ring buffer to twice its capacity, unwrapping it from the head
            long[] oldData = timestamps.data;
            int newCapacity = oldData.length << 1;
            // Doubling a capacity of 2^30 overflows to a negative number, which is rejected.
            if (newCapacity < 0) {
                throw new IllegalStateException();
            }
            long[] newData = new long[newCapacity];
            int length = oldData.length;
            int head = timestamps.head;
            // With capacity 8 and head 5, slots 5..7 move to 0..2 and slots 0..4 move to 3..7, so
            // the oldest element ends up at index 0.
            int headPart = length - head;
            System.arraycopy(oldData, head, newData, 0, headPart);
            System.arraycopy(timestamps.data, 0, newData, headPart, head);
            timestamps.head = 0;
            timestamps.tail = timestamps.size - 1;
            timestamps.data = newData;
            // The mask is capacity - 1 and wraps indices with &, which needs a power-of-two
            // capacity; doubling keeps one if it started as one.
            timestamps.mask = newCapacity - 1;
        }
        // Advances the tail with wraparound: with tail 7 and mask 7 it becomes 0.
        int tail = timestamps.tail = timestamps.tail + 1 & timestamps.mask;
        timestamps.data[tail] = presentationTimeUs;
        timestamps.size++;
        renderQueue.latestInputTimeUs = presentationTimeUs;
        // New input clears any earlier end mark, so isEnded stays false until signalEndOfInput
        // runs again.
        renderQueue.streamEndTimeUs = -9223372036854775807L;
        // Posts a FrameQueuedTask for every frame, and the frame is always reported as accepted.
        this.listenerExecutor.execute(new FrameQueuedTask(this));
        return true;
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) throws VideoFrameSink.SinkException {
        try {
            FrameRenderQueue renderQueue = this.frameQueue;
            while (renderQueue.presentationTimestamps.size != 0) {
                LongQueue timestamps = renderQueue.presentationTimestamps;
                if (timestamps.size == 0) {
                    throw new NoSuchElementException();
                }
                long presentationTimeUs = timestamps.data[timestamps.head];
                // If the offset polled for this frame's time differs from the current one, it
                // becomes current and the release control gets onStreamChanged(2) before deciding.
                Long streamOffset = renderQueue.pendingStreamOffsets.pollFloor(presentationTimeUs);
                if (streamOffset != null && streamOffset.longValue() != renderQueue.streamOffsetUs) {
                    renderQueue.streamOffsetUs = streamOffset.longValue();
                    renderQueue.releaseControl.onStreamChanged(2);
                }
                int action = renderQueue.releaseControl.getFrameReleaseAction(presentationTimeUs, positionUs,
                        elapsedRealtimeUs, renderQueue.streamOffsetUs, false, false, renderQueue.releaseInfo);
                // The frame tracker sees every frame whose action is neither 4 nor 5, together
                // with how early it is.
                if (action != 5 && action != 4) {
                    renderQueue.frameTracker.onFrameProcessed(presentationTimeUs, renderQueue.releaseInfo.earlyUs);
                }
                // actions 0 and 1 release the frame (0 right away), 2 and 3 drop it, 4 skips it, 5 waits
                int releaseNow = 1;
                // A released frame leaves the timestamp queue, and a size is reported only when
                // the size polled for its time is known and differs from the last reported one.
                if (action == 0 || action == 1) {
                    renderQueue.lastProcessedTimeUs = presentationTimeUs;
                    if (action != 0) {
                        releaseNow = 0;
                    }
                    long frameTimeUs = renderQueue.presentationTimestamps.remove();
                    VideoSize videoSize = renderQueue.pendingVideoSizes.pollFloor(frameTimeUs);
                    if (videoSize != null && !videoSize.equals(VideoSize.UNKNOWN)
                            && !videoSize.equals(renderQueue.reportedVideoSize)) {
                        renderQueue.reportedVideoSize = videoSize;
                        renderQueue.listener.onVideoSizeChanged(renderQueue.reportedVideoSize);
                    }
                    // Action 0 uses the current clock time; action 1 uses the release time the
                    // release control wrote into releaseInfo.
                    long releaseTimeNs = releaseNow != 0 ? Clocks.DEFAULT.nanoTime()
                            : renderQueue.releaseInfo.releaseTimeNs;
                    // renderFrame removes the head callback, so each released timestamp completes
                    // exactly one callback.
                    renderQueue.listener.renderFrame(releaseTimeNs, frameTimeUs,
                            renderQueue.releaseControl.markFrameReleased());
                    continue;
                }
                if (action == 2 || action == 3) {
                    renderQueue.lastProcessedTimeUs = presentationTimeUs;
                    // A dropped frame leaves the queue too, and its callback gets onDropped
                    // through dropFrame.
                    renderQueue.presentationTimestamps.remove();
                    renderQueue.listener.dropFrame();
                    continue;
                }
                // Action 4 records the processed time but leaves the timestamp at the head, so the
                // next pass asks about the same frame again.
                if (action == 4) {
                    renderQueue.lastProcessedTimeUs = presentationTimeUs;
                    continue;
                }
                // Any action outside 0 to 5 raises IllegalStateException carrying that value.
                if (action != 5) {
                    throw new IllegalStateException(String.valueOf(action));
                }
                break;
            }
            return;
        } catch (FrameProcessingException exception) {
            throw new VideoFrameSink.SinkException(exception, this.format);
        }
    }

    @Override
    public final void onRendererStarted() {
        TimeState state = this.timeState;
        // Refreshes the upper value from its range and clears the start and end times, the same
        // reset that flush and onRendererStopped do.
        state.upperValue = state.range.getUpper().doubleValue();
        state.startTimeUs = -9223372036854775807L;
        state.endTimeUs = -9223372036854775807L;
        FrameReleaseControl releaseControl = this.renderer;
        releaseControl.started = true;
        // The release clock's elapsed realtime, turned into microseconds by TimeUtil.msToUs,
        // becomes the last release time.
        releaseControl.lastReleaseRealtimeUs = TimeUtil.msToUs(releaseControl.clock.elapsedRealtime());
        releaseControl.releaseHelper.onStarted();
    }

    @Override
    public final void onRendererStopped() {
        TimeState state = this.timeState;
        state.upperValue = state.range.getUpper().doubleValue();
        state.startTimeUs = -9223372036854775807L;
        state.endTimeUs = -9223372036854775807L;
        FrameReleaseControl releaseControl = this.renderer;
        releaseControl.started = false;
        // Stopping clears the joining deadline and the helper's started flag, unregisters the
        // display helper when there is one, and clears the frame rate.
        releaseControl.joiningDeadlineMs = -9223372036854775807L;
        FrameReleaseHelper releaseHelper = releaseControl.releaseHelper;
        releaseHelper.started = false;
        FrameReleaseHelper.DisplayHelper displayHelper = releaseHelper.displayHelper;
        if (displayHelper != null) {
            displayHelper.unregister();
        }
        releaseHelper.clearFrameRate();
    }

    @Override
    public final boolean isInitialized() {
        // No setup is needed, so the sink always reports itself initialized and initialize accepts
        // any format.
        return true;
    }

    @Override
    public final boolean initialize(TrackFormat trackFormat) {
        return true;
    }

    /**
     * Takes the render queue's events; pendingFrames callbacks are completed directly, while
     * listener notices go through listenerExecutor.
     */
    final class QueueListener implements FrameRenderQueue.Listener {
        /**
         * Format built from the last reported video size, used only when logging rendered frames.
         */
        private TrackFormat outputFormat;

        private QueueListener() {
        }

        QueueListener(byte b) {
            this();
        }

        @Override
        public final void onVideoSizeChanged(VideoSize videoSize) {
            TrackFormat.Builder builder = new TrackFormat.Builder();
            builder.width = videoSize.width;
            builder.height = videoSize.height;
            builder.sampleMimeType = MimeTypeUtil.normalize("video/raw");
            outputFormat = new TrackFormat(builder, (byte) 0);
            VideoSinkImpl.this.listenerExecutor.execute(new VideoSizeChangedTask(this, videoSize));
        }

        @Override
        public final void renderFrame(long releaseTimeNs, long presentationTimeUs, boolean firstFrame) {
            // The first-frame notice is posted only while a surface is attached.
            if (firstFrame && VideoSinkImpl.this.surface != null) {
                VideoSinkImpl.this.listenerExecutor.execute(new FirstFrameTask(this));
            }
            TrackFormat frameFormat = outputFormat;
            // Until a size has been reported, frames are logged with an empty default format.
            if (frameFormat == null) {
                TrackFormat.Builder builder = new TrackFormat.Builder();
                frameFormat = new TrackFormat(builder, (byte) 0);
            }
            VideoSinkImpl.this.eventLogger.onFrameRendering(presentationTimeUs, releaseTimeNs, frameFormat, null);
            // Queue.remove throws NoSuchElementException when empty, so every rendered timestamp
            // needs a queued callback.
            VideoSinkImpl.this.pendingFrames.remove().onRendered(releaseTimeNs);
        }

        @Override
        public final void dropFrame() {
            VideoSinkImpl.this.listenerExecutor.execute(new FrameDroppedTask(this));
            // Drops remove the head callback as well, keeping the callbacks in step with the
            // timestamp queue.
            VideoSinkImpl.this.pendingFrames.remove().onDropped();
        }
    }
}
