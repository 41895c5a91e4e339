/*
 * Holds one packed long color and applies it to a target. Equality, hashing and the
 * "SolidColor(value=...)" text all go through measureHorizontal helpers on that long. Painting
 * sets the target's float to 1.0, folds the alpha argument into the color itself, and clears the
 * target's read() value.
 */
package o;

public final class setSelection extends getVirtualChildCount {
    private final long value;

    private setSelection(long value) {
        super((byte) 0);
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public final void asBinder(long bounds, getSelectedItemPosition target, float alpha) {
        long color;
        // The target's float is always set to 1.0, because any alpha below 1 is carried inside the
        // color value instead.
        target.asBinder(1.0f);
        if (alpha == 1.0f) {
            color = this.value;
        } else {
            long original = this.value;
            color = measureHorizontal.asBinder(original, measureHorizontal.onTransact(original) * alpha);
        }
        target.asBinder(color);
        // e1(null) is only called when read() is non-null, so a target that is already cleared is
        // left alone.
        if (target.read() != null) {
            target.e1(null);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof setSelection)) {
            return false;
        }
        // Two instances are equal when measureHorizontal.asBinder reports their longs as equal.
        return measureHorizontal.asBinder(this.value, ((setSelection) obj).value);
    }

    @Override
    public final int hashCode() {
        return measureHorizontal.RemoteActionCompatParcelizer(this.value);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SolidColor(value=");
        sb.append((Object) measureHorizontal.AudioAttributesCompatParcelizer(this.value));
        sb.append(')');
        return sb.toString();
    }

    /**
     * The byte marker is ignored; this constructor only gives access to the private one.
     */
    public setSelection(long value, byte marker) {
        this(value);
    }
}
