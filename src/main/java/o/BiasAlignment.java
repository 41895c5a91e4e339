/*
 * Positions content inside a larger space by a bias, where -1 puts it at the start edge, 0 in the
 * centre and 1 at the end edge. Each form computes the free space, halves it and scales it by one
 * plus the bias, rounding to whole pixels. The two-axis form reads sizes packed with width in the
 * high 32 bits and height in the low 32 bits, and the horizontal forms mirror the bias for
 * right-to-left layouts.
 */
package o;

public final class BiasAlignment implements Alignment {
    private final float horizontalBias;
    private final float verticalBias;

    public BiasAlignment(float f, float f2) {
        this.horizontalBias = f;
        this.verticalBias = f2;
    }

    @Override
    public final long align(long j, long j2, LayoutDirection direction) {
        // j is the content size and j2 the available space; i and i2 become the leftover width and
        // height, which are negative when the content is larger.
        int i = (int) (j >> 32);
        i = ((int) (j2 >> 32)) - i;
        int i2 = (int) (j & 4294967295L);
        i2 = ((int) (j2 & 4294967295L)) - i2;
        float f = (float) 2;
        float f2;
        if (direction == LayoutDirection.Ltr) {
            f2 = this.horizontalBias;
        } else {
            // Negating the bias in right-to-left layouts makes -1 land at the right edge: with 60
            // pixels spare, bias -1 gives 60/2*(1+1)=60.
            f2 = -1.0f * this.horizontalBias;
        }
        // Example: a 100 wide space and 40 wide content leave 60; bias 0 gives 60/2*1=30, centring
        // it.
        f2 = ((float) i / f) * (1.0f + f2);
        float f3 = (float) 2;
        float f4 = this.verticalBias;
        // x goes into the high 32 bits, y into the low 32 bits.
        return OffsetPacking.pack(((long) Math.round(f2)) << 32 | ((long) Math.round((((float) i2) / f3) * (f4 + 1.0f))) & 4294967295L);
    }

    @Override
    public final String toString() {
        return "BiasAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=" + this.verticalBias + ')';
    }

    @Override
    public final int hashCode() {
        return (Float.hashCode(this.horizontalBias) * 31) + Float.hashCode(this.verticalBias);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAlignment)) {
            return false;
        }
        BiasAlignment other = (BiasAlignment) obj;
        return Float.compare(this.horizontalBias, other.horizontalBias) != 0 ? false : Float.compare(this.verticalBias, other.verticalBias) == 0;
    }

    public static final class Horizontal implements Alignment.Horizontal {
        private final float bias;

        public Horizontal(float f) {
            this.bias = f;
        }

        @Override
        public final int align(int i, int i2, LayoutDirection direction) {
            // Same formula as the two-axis form on one axis; i is the content size and i2 the
            // space.
            int i3 = i2 - i;
            float f;
            if (direction == LayoutDirection.Ltr) {
                f = this.bias;
            } else {
                f = -1.0f * this.bias;
            }
            return Math.round((((float) i3) / ((float) 2)) * (1.0f + f));
        }

        @Override
        public final String toString() {
            return "Horizontal(bias=" + this.bias + ')';
        }

        @Override
        public final int hashCode() {
            return Float.hashCode(this.bias);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Horizontal)) {
                return false;
            }
            return Float.compare(this.bias, ((Horizontal) obj).bias) == 0;
        }
    }

    public static final class Vertical implements Alignment.Vertical {
        private final float bias;

        public Vertical(float f) {
            this.bias = f;
        }

        @Override
        public final int align(int i, int i2) {
            // It takes no layout direction, so the bias is never mirrored.
            return Math.round((((float) (i2 - i)) / 2.0f) * (this.bias + 1.0f));
        }

        @Override
        public final String toString() {
            return "Vertical(bias=" + this.bias + ')';
        }

        @Override
        public final int hashCode() {
            return Float.hashCode(this.bias);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Vertical)) {
                return false;
            }
            return Float.compare(this.bias, ((Vertical) obj).bias) == 0;
        }
    }
}
