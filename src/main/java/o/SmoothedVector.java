package o;

/**
 * Exponential smoothing of five long channels and a frame count. Each setter blends the new sample
 * into the stored one. A stored 0 (or -1 for frames) means no sample yet.
 */
public final class SmoothedVector {

    private long smoothedX;
    private long smoothedY;
    private long smoothedZ;
    private long smoothedW;
    private long smoothedV;
    private int frameCount = -1;

    public final long getSmoothedY() {
        return smoothedY;
    }

    public final long getSmoothedX() {
        return smoothedX;
    }

    public final long getSmoothedW() {
        return smoothedW;
    }

    public final long getSmoothedZ() {
        return smoothedZ;
    }

    public final long getSmoothedV() {
        return smoothedV;
    }

    public final int getFrameCount() {
        return frameCount;
    }

    public final void setSmoothedY(long value) {
        smoothedY = smooth(value, smoothedY);
    }

    public final void setSmoothedX(long value) {
        smoothedX = smooth(value, smoothedX);
    }

    public final void setSmoothedW(long value) {
        smoothedW = smooth(value, smoothedW);
    }

    public final void setSmoothedZ(long value) {
        smoothedZ = smooth(value, smoothedZ);
    }

    public final void setSmoothedV(long value) {
        smoothedV = smooth(value, smoothedV);
    }

    public final void setFrameCount(int value) {
        frameCount = smoothFrames(value, frameCount);
    }

    // Three quarters of the previous value plus a quarter of the new one; 0 means no previous value.
    private static long smooth(long newValue, long oldValue) {
        if (oldValue == 0) {
            return newValue;
        }
        // Old 10 and new 6 give (30 + 6) / 4 = 9. A result of 0 counts as empty on the next call.
        return (oldValue * 3L + newValue) / 4L;
    }

    // Same weighting as smooth(), with -1 meaning no previous value.
    private static int smoothFrames(int newValue, int oldValue) {
        if (oldValue == -1) {
            return newValue;
        }
        // Old 10 and new 2 give (30 + 2) / 4 = 8.
        return (oldValue * 3 + newValue) / 4;
    }

    /**
     * After this, the next setSmoothedV stores its value unchanged.
     */
    public final void resetSmoothedV() {
        smoothedV = 0L;
    }

}
