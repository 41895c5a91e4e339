package app;

/**
 * A {@link ListenerEvents.Consumer} that delivers the value of {@link #state} to a {@link StateListeners.Receiver}.
 */
public final class ViewStateRestoredConsumer implements ListenerEvents.Consumer {
    public final ViewState state;

    public ViewStateRestoredConsumer(ViewState state) {
        this.state = state;
    }

    /**
     * The receiver must be a StateListeners.Receiver; any other type throws ClassCastException.
     */
    @Override
    public final void accept(Object receiver) {
        ((StateListeners.Receiver) receiver).receive(state.payload);
    }
}
