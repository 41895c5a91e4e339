/*
 * Listener-list consumer holding event info and a string tag; accept requires each object it
 * visits to be a PlayerEventListener, or the cast throws ClassCastException.
 */
package app;

public final class FileConsumerAdaptive implements ListenerList.Consumer {
    public final PlayerEventListener.EventInfo index;
    public final String tag;

    public FileConsumerAdaptive(PlayerEventListener.EventInfo index, String str) {
        this.index = index;
        this.tag = str;
    }

    @Override
    public final void accept(Object obj) {
        PlayerEventListener it = (PlayerEventListener) obj;
    }
}
