/*
 * Describes a keyframed animation as a start and an end KeyframeSet plus a frame count. Each set
 * wraps an array of Keyframes, and each Keyframe carries a time, flags, point coordinates and
 * control-point coordinates.
 */
package o;

final class KeyframeAnimation {
    public final KeyframeSet end;
    public final int frameCount;
    public final boolean isSingleChannel;
    public final KeyframeSet start;

    public KeyframeAnimation(KeyframeSet keyframeSet, int i) {
        this(keyframeSet, keyframeSet, i);
    }

    public KeyframeAnimation(KeyframeSet keyframeSet, KeyframeSet keyframeSet2, int i) {
        this.start = keyframeSet;
        this.end = keyframeSet2;
        this.frameCount = i;
        // This compares by reference, so it is true for the one-set constructor and false for two
        // distinct sets even if their contents are equal.
        this.isSingleChannel = keyframeSet == keyframeSet2;
    }

    public static final class KeyframeSet {
        final Keyframe[] keyframes;

        public KeyframeSet(Keyframe... keyframeArr) {
            this.keyframes = keyframeArr;
        }
    }

    public static final class Keyframe {
        public final int flags;
        public final float[] points;
        public final float[] controlPoints;
        public final int time;

        public Keyframe(int i, float[] fArr, float[] fArr2, int i2) {
            this.time = i;
            // There must be 1.5 times as many control points as points; for example, 4 points need
            // 6 control points. Multiplying in long keeps large array lengths from overflowing
            // int.
            if (fArr.length * 2L == fArr2.length * 3L) {
                this.points = fArr;
                this.controlPoints = fArr2;
                this.flags = i2;
                return;
            }
            throw new IllegalArgumentException();
        }
    }
}
