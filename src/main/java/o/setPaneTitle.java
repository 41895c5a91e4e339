/*
 * Listener callback that casts each received object to a Receiver and passes it one value taken
 * from the wrapped view state. The value is read on every accept call, not when the callback is
 * built.
 */
package o;

public final class setPaneTitle implements getExternalCacheDirs.Consumer {
    public final onViewStateRestored viewState;

    public setPaneTitle(onViewStateRestored onviewstaterestored) {
        this.viewState = onviewstaterestored;
    }

    @Override
    public final void accept(Object obj) {
        ((setAnswerButtonColorHint.Receiver) obj).asBinder(this.viewState.r8lambdaQUUwrpYSdd6n6dD7wrAaa0S4oXg);
    }
}
