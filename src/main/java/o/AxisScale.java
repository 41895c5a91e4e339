/*
 * Adds up pointer movement as a packed pair of float coordinates and reports when the total passes
 * a slop distance. The distance is measured along the axis chosen by orientation, or as
 * straight-line length when orientation is null. Each update adds the delta between current and
 * previous to the running total. Once the measured length reaches slop, update returns the total
 * shortened by slop; otherwise it returns an unspecified offset. reset or setPacked replaces the
 * total.
 */
package o;

public final class AxisScale {
    private Orientation orientation;
    private long accumulated;

    public AxisScale(Orientation orientation, long accumulated, byte b) {
        this(orientation, accumulated);
    }

    public AxisScale(Orientation orientation) {
        this(orientation, PackedOffset.Companion.zero(), (byte) 0);
    }

    private AxisScale(Orientation orientation, long accumulated) {
        this.orientation = orientation;
        this.accumulated = accumulated;
    }

    public final void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    // Horizontal keeps the main axis in the high 32 bits of the packed offset
    private float mainAxis(long packed) {
        return Float.intBitsToFloat((int) (this.orientation == Orientation.Horizontal ? packed >> 32 : packed & 4294967295L));
    }

    public final long update(long current, long previous, float slop) {
        float abs;
        // The total keeps growing across calls until it is reset, so several small moves can add
        // up past slop.
        this.accumulated = PackedOffset.plus(this.accumulated, PackedOffset.minus(current, previous));
        if (this.orientation == null) {
            abs = PackedOffset.distance(this.accumulated);
        } else {
            abs = Math.abs(mainAxis(this.accumulated));
        }
        return abs >= slop ? scaleBy(slop) : PackedOffset.Companion.unspecified();
    }

    public static void reset(AxisScale axisScale) {
        axisScale.setPacked(PackedOffset.Companion.zero());
    }

    public final void setPacked(long packed) {
        this.accumulated = packed;
    }

    private final long scaleBy(float f) {
        long packed;
        long total = this.accumulated;
        if (this.orientation == null) {
            // With no orientation the total is shortened along its own direction: dividing by its
            // length gives a unit vector, which is scaled by slop and subtracted.
            return PackedOffset.minus(total, PackedOffset.times(PackedOffset.div(total, PackedOffset.distance(total)), f));
        }
        // The main axis moves toward zero by slop, leaving only the overshoot. For example, a main
        // value of -12 with slop 8 becomes -12 - (-1 * 8) = -4, and the cross axis stays as it is.
        float main = mainAxis(this.accumulated) - (Math.signum(mainAxis(this.accumulated)) * f);
        float cross = crossAxis(this.accumulated);
        if (this.orientation == Orientation.Horizontal) {
            packed = ((long) Float.floatToRawIntBits(main) << 32) | (Float.floatToRawIntBits(cross) & 4294967295L);
        } else {
            packed = ((long) Float.floatToRawIntBits(cross) << 32) | (Float.floatToRawIntBits(main) & 4294967295L);
        }
        return PackedOffset.create(packed);
    }

    private float crossAxis(long packed) {
        return Float.intBitsToFloat((int) (this.orientation == Orientation.Horizontal ? packed & 4294967295L : packed >> 32));
    }
}
