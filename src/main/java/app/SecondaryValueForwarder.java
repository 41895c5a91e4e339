/*
 * Forwards the state's secondaryValue to each listener passed in, read at call time; listeners
 * that are not StateObservable.Receiver throw ClassCastException.
 */
package app;

public final class SecondaryValueForwarder implements ListenerDispatcher.Consumer {
    public final ViewState state;

    @Override
    public final void accept(Object obj) {
        ViewState viewState = this.state;
        ((StateObservable.Receiver) obj).receive(viewState.secondaryValue);
    }

    public SecondaryValueForwarder(ViewState viewState) {
        this.state = viewState;
    }
}
