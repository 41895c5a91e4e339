/*
 * Responds to every event by refreshing the state held by the controller's handler; the event's
 * content is not used.
 */
package app;

public final class RefreshOnEventListener implements EventController.Listener {
    public final EventController controller;

    public RefreshOnEventListener(EventController controller) {
        this.controller = controller;
    }

    @Override // app.EventController.Listener
    public final void onEvent(EventSource.Event event) {
        this.controller.handler.state.refresh();
    }
}
