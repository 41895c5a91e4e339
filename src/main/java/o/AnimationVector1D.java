package o;

/**
 * One-component vector: size() reports size 1, and only index 0 is read or written. Other
 * indices read as 0, and writes to them are dropped.
 */
public final class AnimationVector1D extends AnimationVector {
    private final int size;
    private float value;

    public AnimationVector1D(float f) {
        super((byte) 0);
        this.value = f;
        this.size = 1;
    }

    @Override // o.AnimationVector
    public final AnimationVector newVector() {
        // Returns a fresh zero-valued instance, not a copy of this one's value.
        return new AnimationVector1D(0.0f);
    }

    @Override // o.AnimationVector
    public final float get(int i) {
        if (i == 0) {
            return this.value;
        }
        return 0.0f;
    }

    @Override // o.AnimationVector
    public final void set(int i, float f) {
        if (i == 0) {
            this.value = f;
        }
    }

    @Override // o.AnimationVector
    public final int size() {
        return this.size;
    }

    @Override // o.AnimationVector
    public final void reset() {
        this.value = 0.0f;
    }

    @Override
    public final String toString() {
        return "AnimationVector1D: value = " + this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares with float ==, so a NaN value is never equal to itself.
        return (obj instanceof AnimationVector1D) && ((AnimationVector1D) obj).value == this.value;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    public final float getValue() {
        return this.value;
    }
}
