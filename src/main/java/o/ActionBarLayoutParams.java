package o;

/**
 * One-component vector: asBinder() reports size 1, and only index 0 is read or written. Other
 * indices read as 0, and writes to them are dropped.
 */
public final class ActionBarLayoutParams extends ActionBarOnMenuVisibilityListener {
    private final int onTransact;
    private float read;

    public ActionBarLayoutParams(float f) {
        super((byte) 0);
        this.read = f;
        this.onTransact = 1;
    }

    @Override // o.ActionBarOnMenuVisibilityListener
    public final ActionBarOnMenuVisibilityListener onTransact() {
        // Returns a fresh zero-valued instance, not a copy of this one's value.
        return new ActionBarLayoutParams(0.0f);
    }

    @Override // o.ActionBarOnMenuVisibilityListener
    public final float asInterface(int i) {
        if (i == 0) {
            return this.read;
        }
        return 0.0f;
    }

    @Override // o.ActionBarOnMenuVisibilityListener
    public final void asBinder(int i, float f) {
        if (i == 0) {
            this.read = f;
        }
    }

    @Override // o.ActionBarOnMenuVisibilityListener
    public final int asBinder() {
        return this.onTransact;
    }

    @Override // o.ActionBarOnMenuVisibilityListener
    public final void asInterface() {
        this.read = 0.0f;
    }

    @Override
    public final String toString() {
        return "AnimationVector1D: value = " + this.read;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares with float ==, so a NaN value is never equal to itself.
        return (obj instanceof ActionBarLayoutParams) && ((ActionBarLayoutParams) obj).read == this.read;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.read);
    }

    public final float getValue() {
        return this.read;
    }
}
