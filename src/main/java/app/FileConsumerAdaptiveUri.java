/*
 * Listener-list consumer holding event info and EventData for one notification; accept requires
 * each visited object to be a PlayerEventListener, or the cast throws.
 */
package app;

public final class FileConsumerAdaptiveUri implements ListenerList.Consumer {
    public final PlayerEventListener.EventInfo index;
    public final EventData callStyle;

    public FileConsumerAdaptiveUri(PlayerEventListener.EventInfo index, EventData callStyleProvider) {
        this.index = index;
        this.callStyle = callStyleProvider;
    }

    @Override
    public final void accept(Object obj) {
        PlayerEventListener it = (PlayerEventListener) obj;
    }
}
