/*
 * Wraps a long as a color style. String, hash and equality are all worked out through
 * measureHorizontal helpers rather than from the raw long.
 */
package o;

final class addVerticalWrapMinVariable implements isWidthMeasuredTooSmall {
    private final long value;

    private addVerticalWrapMinVariable(long value) {
        this.value = value;
        // A value of 16 goes on to pass setHorizontalMatchStyle.asBinder a message that points
        // callers to the unspecified style. Any other value returns here.
        if (value != 16) {
            return;
        }
        setHorizontalMatchStyle.asBinder("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
    }

    @Override
    public final long onTransact() {
        return this.value;
    }

    @Override
    public final float asInterface() {
        // Turns the stored long into a float through measureHorizontal.onTransact, reading it
        // through onTransact() rather than from the field.
        return measureHorizontal.onTransact(onTransact());
    }

    @Override
    public final String toString() {
        return "ColorStyle(value=" + ((Object) measureHorizontal.AudioAttributesCompatParcelizer(this.value)) + ')';
    }

    @Override
    public final int hashCode() {
        return measureHorizontal.RemoteActionCompatParcelizer(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof addVerticalWrapMinVariable)) {
            return false;
        }
        if (!measureHorizontal.asBinder(this.value, ((addVerticalWrapMinVariable) obj).value)) {
            return false;
        }
        return true;
    }

    /**
     * The byte is ignored. This constructor exists so code outside the class can reach the private
     * one.
     */
    public addVerticalWrapMinVariable(long value, byte b) {
        this(value);
    }

    /**
     * Always returns null.
     */
    @Override
    public final getVirtualChildCount getDelegate() {
        return null;
    }
}
