/*
 * Refreshes the content of the container's child on each event from the scroll container, ignoring
 * the event's details.
 */
package app;

public final class ContainerEventListener implements ScrollContainer.Listener {
    public final ScrollContainer container;

    public ContainerEventListener(ScrollContainer container) {
        this.container = container;
    }

    @Override // app.ScrollContainer.Listener
    public final void onEvent(EventSource.Event event) {
        this.container.child.content.refresh();
    }
}
