/*
 * Runs a WindowInsetsControllerCompatImpl20.getDefaultImpl callback in a fixed order against the
 * owner: owner.e1, callback.onTransact, owner.e1 twice, then callback.getDefaultImpl. The state's
 * getDefaultImpl_3 field is read after each owner.e1 call. An argument of any other type throws
 * ClassCastException at the cast, before any of these calls is made.
 */
package o;

public final class InputContentInfoCompatInputContentInfoCompatApi25Impl implements Consumer {
    public final PathInterpolatorCompatApi21Impl.getDefaultImpl asInterface;
    public final PathInterpolatorCompatApi21Impl e1;

    @Override // o.Consumer
    public final void accept(Object obj) {
        PathInterpolatorCompatApi21Impl owner = this.e1;
        PathInterpolatorCompatApi21Impl.getDefaultImpl state = this.asInterface;
        WindowInsetsControllerCompatImpl20.getDefaultImpl callback = (WindowInsetsControllerCompatImpl20.getDefaultImpl) obj;
        owner.e1();
        intListSize<getVisibleInsets> first = state.getDefaultImpl_3;
        callback.onTransact();
        owner.e1();
        intListSize<getVisibleInsets> second = state.getDefaultImpl_3;
        owner.e1();
        intListSize<getVisibleInsets> third = state.getDefaultImpl_3;
        callback.getDefaultImpl();
    }

    public InputContentInfoCompatInputContentInfoCompatApi25Impl(PathInterpolatorCompatApi21Impl pathInterpolatorCompatApi21Impl, PathInterpolatorCompatApi21Impl.getDefaultImpl state) {
        this.e1 = pathInterpolatorCompatApi21Impl;
        this.asInterface = state;
    }
}
