/*
 * Consumer that casts each accepted object to WindowInsetsControllerCompatImpl20.getDefaultImpl
 * and calls holder.e1() before target.asBinder().
 */
package o;

public final class getInputContentInfo implements Consumer {
    public getInputContentInfo(PathInterpolatorCompatApi21Impl holder, PathInterpolatorCompatApi21Impl.getDefaultImpl owner) {
        this.holder = holder;
        this.owner = owner;
    }

    public final PathInterpolatorCompatApi21Impl holder;

    public final PathInterpolatorCompatApi21Impl.getDefaultImpl owner;

    @Override
    public final void accept(Object obj) {
        PathInterpolatorCompatApi21Impl holder = this.holder;
        PathInterpolatorCompatApi21Impl.getDefaultImpl owner = this.owner;
        // A value of any other type throws ClassCastException before holder.e1() runs.
        WindowInsetsControllerCompatImpl20.getDefaultImpl target = (WindowInsetsControllerCompatImpl20.getDefaultImpl) obj;
        holder.e1();
        initLifecycle lifecycle = owner.asInterface;
        target.asBinder();
    }
}
