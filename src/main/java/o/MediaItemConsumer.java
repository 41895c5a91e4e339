/*
 * Forwards the media item of the holder's current snapshot to onMediaItemChanged on each receiver
 * it is given, with the fixed reason value 4.
 */
package o;

public final class MediaItemConsumer implements EventDispatcher.Consumer {
    public final PlaybackSnapshot.Holder source;

    @Override
    public final void accept(Object obj) {
        ((PlayerEvents.Receiver) obj).onMediaItemChanged(this.source.current.mediaItem, 4);
    }

    public MediaItemConsumer(PlaybackSnapshot.Holder source) {
        this.source = source;
    }
}
