/*
 * Forwards the state's primaryValue to each listener passed in, reading it at call time; each
 * listener must be a StateObservable.Receiver.
 */
package app;

public final class PrimaryValueForwarder implements ListenerDispatcher.Consumer {
    public final ViewState state;

    @Override
    public final void accept(Object obj) {
        ViewState viewState = this.state;
        ((StateObservable.Receiver) obj).receive(viewState.primaryValue);
    }

    public PrimaryValueForwarder(ViewState viewState) {
        this.state = viewState;
    }
}
