/*
 * Derives a fixed set of size limits from one int: SizeLimits(4) yields primary 4, secondary 4,
 * tertiary 12, isFixed true, and the full int range as maximum and minimum.
 */
package o;

public final class SizeLimits {
    public final int primary;
    public final int secondary;
    public final boolean isFixed;
    public final int tertiary;
    public final int maximum;
    public final int minimum;

    public SizeLimits(int size) {
        // size * 3 wraps around on int overflow for sizes above Integer.MAX_VALUE / 3 or below
        // Integer.MIN_VALUE / 3.
        this(size, size, true, size * 3, Integer.MAX_VALUE, Integer.MIN_VALUE);
    }

    // isFixed and the bounds always take their default values.
    private SizeLimits(int primary, int secondary, boolean fixed, int tertiary, int maximum, int minimum) {
        this.primary = primary;
        this.secondary = secondary;
        this.isFixed = true;
        this.tertiary = tertiary;
        this.maximum = Integer.MAX_VALUE;
        this.minimum = Integer.MIN_VALUE;
    }

    static {
        new SizeLimits.Marker((byte) 0);
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte ignored) {
            this();
        }
    }
}
