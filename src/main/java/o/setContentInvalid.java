/*
 * Stored callback that casts its argument to setAnswerButtonColorHint.Receiver and passes it the
 * view state's MediaSessionCompatResultReceiverWrapper value.
 */
package o;

public final class setContentInvalid implements getExternalCacheDirs.Consumer {
    public final onViewStateRestored viewState;

    @Override
    public final void onTransact(Object receiver) {
        onViewStateRestored viewState = this.viewState;
        ((setAnswerButtonColorHint.Receiver)receiver).getDefaultImpl(viewState.MediaSessionCompatResultReceiverWrapper);
    }

    public setContentInvalid(onViewStateRestored viewState) {
        this.viewState = viewState;
    }
}
