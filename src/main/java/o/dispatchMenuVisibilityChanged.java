/*
 * Implements onClick by delegating to an Rdimen built from closeOptionsMenu.onTransact() and the
 * given flow, converting between nanosecond and millisecond times at the boundary.
 */
package o;

public final class dispatchMenuVisibilityChanged implements onClick {
    private final Rdimen asInterface;

    public dispatchMenuVisibilityChanged(Flow flow) {
        this.asInterface = new Rdimen(closeOptionsMenu.onTransact(), flow);
    }

    private final float frictionDelta(float velocity) {
        // Signum gives the delta the velocity's direction, and a zero velocity gives a zero delta.
        return asInterface.onTransact(velocity) * Math.signum(velocity);
    }

    @Override // o.onClick
    public final float getDefaultImpl(float f, float velocity) {
        return f + frictionDelta(velocity);
    }

    // Times arrive in nanoseconds and are passed on in milliseconds.
    @Override // o.onClick
    public final float onTransact(long j, float f, float velocity) {
        // Integer division truncates, so 1,999,999 ns becomes 1 ms.
        return f + this.asInterface.flingInfo(velocity).position(j / 1000000);
    }

    @Override // o.onClick
    public final long asInterface(float f) {
        // Scales the millisecond result back up to nanoseconds.
        return this.asInterface.asInterface(f) * 1000000;
    }

    @Override // o.onClick
    public final float interpolate(long j, float f) {
        return this.asInterface.flingInfo(f).asInterface(j / 1000000);
    }

    @Override // o.onClick
    public final float asBinder() {
        return 0.0f;
    }
}
