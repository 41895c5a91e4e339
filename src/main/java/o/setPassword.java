/*
 * Listener callback that casts each received object to a Receiver and calls getDefaultImpl with a
 * value read from the wrapped view state at accept time.
 */
package o;

public final class setPassword implements getExternalCacheDirs.Consumer {
    public final onViewStateRestored viewState;

    public setPassword(onViewStateRestored onviewstaterestored) {
        this.viewState = onviewstaterestored;
    }

    @Override
    public final void accept(Object obj) {
        ((setAnswerButtonColorHint.Receiver) obj).getDefaultImpl(this.viewState.RemoteActionCompatParcelizer);
    }
}
