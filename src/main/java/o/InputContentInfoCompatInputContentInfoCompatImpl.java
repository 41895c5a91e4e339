/*
 * Calls asBinder on a ColorHintReceiver with two fields of the state's asBinder object,
 * ComponentActivity first and r8lambdaXj9c8VIP9DfEvaTmZt0ejAuC4a4 second. Both are read at call
 * time, not captured at construction.
 */
package o;

public final class InputContentInfoCompatInputContentInfoCompatImpl implements getExternalCacheDirs.Consumer {
    public final PathInterpolatorCompatApi21Impl.getDefaultImpl asInterface;

    @Override // o.getExternalCacheDirs.Consumer
    public final void onTransact(Object obj) {
        PathInterpolatorCompatApi21Impl.getDefaultImpl state = this.asInterface;
        ((o.ColorHintReceiver) obj).asBinder(state.asBinder.ComponentActivity, state.asBinder.r8lambdaXj9c8VIP9DfEvaTmZt0ejAuC4a4);
    }

    public InputContentInfoCompatInputContentInfoCompatImpl(PathInterpolatorCompatApi21Impl.getDefaultImpl state) {
        this.asInterface = state;
    }
}
