/*
 * Listener-list consumer that bundles event info with a ResourceInfo and a ResourceEntry for one
 * notification; accept requires each visited object to be a PlayerEventListener, otherwise the
 * cast throws ClassCastException.
 */
package app;

public final class FileConsumerResource implements ListenerList.Consumer {
    public final PlayerEventListener.EventInfo index;
    public final ResourceInfo resources;
    public final ResourceEntry resourceEntry;

    public FileConsumerResource(PlayerEventListener.EventInfo index, ResourceInfo resources, ResourceEntry resourceEntry) {
        this.index = index;
        this.resources = resources;
        this.resourceEntry = resourceEntry;
    }

    @Override
    public final void accept(Object obj) {
        PlayerEventListener it = (PlayerEventListener) obj;
    }
}
