/*
 * Passes the RatingCompat field of the state's asBinder object to a ColorHintReceiver's
 * asInterface, reading it at call time so the current value is delivered.
 */
package o;

public final class InputContentInfoCompat implements getExternalCacheDirs.Consumer {
    public final PathInterpolatorCompatApi21Impl.getDefaultImpl asBinder;

    @Override // o.getExternalCacheDirs.Consumer
    public final void onTransact(Object obj) {
        PathInterpolatorCompatApi21Impl.getDefaultImpl state = this.asBinder;
        ((o.ColorHintReceiver) obj).asInterface(state.asBinder.RatingCompat);
    }

    public InputContentInfoCompat(PathInterpolatorCompatApi21Impl.getDefaultImpl state) {
        this.asBinder = state;
    }
}
