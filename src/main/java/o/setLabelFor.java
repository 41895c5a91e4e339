/*
 * Consumer that passes its target's e1 value to the asInterface method of the received
 * setAnswerButtonColorHint.Receiver. The value is read at each call rather than at construction.
 */
package o;

public final class setLabelFor implements getExternalCacheDirs.Consumer {
    public final onViewStateRestored target;

    public final void onTransact(Object obj) {
        onViewStateRestored state = this.target;
        ((setAnswerButtonColorHint.Receiver) obj).asInterface(state.e1);
    }

    public setLabelFor(onViewStateRestored state) {
        this.target = state;
    }
}
