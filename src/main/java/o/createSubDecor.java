/*
 * Function bound to a window and a listener. It ignores its first argument after the cast and
 * forwards the second, as onNestedPreFling, and the third, as an int, to
 * attachToWindow.onTransact.
 */
package o;

public final class createSubDecor implements accessemitInternal {
    public final checkOnClickListener listener;
    public final applyFixedSizeWindow window;

    public createSubDecor(applyFixedSizeWindow window, checkOnClickListener listener) {
        this.window = window;
        this.listener = listener;
    }

    @Override // o.accessemitInternal
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        setTextMetricsParamsCompat params = (setTextMetricsParamsCompat) obj;
        // Unboxing a null third argument throws NullPointerException.
        return attachToWindow.onTransact(this.window, this.listener, (onNestedPreFling) obj2, ((Integer) obj3).intValue());
    }
}
