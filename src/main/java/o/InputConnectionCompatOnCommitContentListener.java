/*
 * Hands a ColorHintReceiver the MediaSessionCompatToken field of the state's asBinder object. The
 * field is read when onTransact runs, not at construction, so the current value is delivered.
 */
package o;

public final class InputConnectionCompatOnCommitContentListener implements getExternalCacheDirs.Consumer {
    public final PathInterpolatorCompatApi21Impl.getDefaultImpl e1;

    @Override // o.getExternalCacheDirs.Consumer
    public final void onTransact(Object obj) {
        PathInterpolatorCompatApi21Impl.getDefaultImpl state = this.e1;
        ((o.ColorHintReceiver) obj).asInterface(state.asBinder.MediaSessionCompatToken);
    }

    public InputConnectionCompatOnCommitContentListener(PathInterpolatorCompatApi21Impl.getDefaultImpl state) {
        this.e1 = state;
    }
}
