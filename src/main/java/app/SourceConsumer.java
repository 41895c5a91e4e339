/*
 * ListenerGroup consumer that passes the stored call-style object to onSource on each
 * EventListeners.Receiver it receives.
 */
package app;

public final class SourceConsumer implements ListenerGroup.Consumer {
    public final NotificationCompatCallStyleApi31Impl source;

    @Override
    public final void accept(Object obj) {
        NotificationCompatCallStyleApi31Impl callStyle = this.source;
        ((EventListeners.Receiver) obj).onSource(callStyle);
    }

    public SourceConsumer(NotificationCompatCallStyleApi31Impl callStyle) {
        this.source = callStyle;
    }
}
