/*
 * Listener-list consumer that delivers one fixed Dimensions value to each PlayerEventListener it
 * is applied to, through onDimensionsChanged.
 */
package app;

public final class FileConsumerBitmap implements ListenerList.Consumer {
    public final PlayerEventListener.EventInfo index;
    public final Dimensions dimensions;

    @Override
    public final void accept(Object obj) {
        // The same Dimensions instance goes to every listener; an object that is not a
        // PlayerEventListener makes the cast throw.
        Dimensions size = this.dimensions;
        ((PlayerEventListener) obj).onDimensionsChanged(size);
        int width = size.width;
        int height = size.height;
        float ratio = size.pixelRatio;
    }

    public FileConsumerBitmap(PlayerEventListener.EventInfo index, Dimensions dimensions) {
        this.index = index;
        this.dimensions = dimensions;
    }
}
