/*
 * Relays each event to the controller's handler, always passing true as the second argument to
 * handle.
 */
package app;

public final class HandleEventListener implements EventController.Listener {
    public final EventController controller;

    public HandleEventListener(EventController controller) {
        this.controller = controller;
    }

    @Override // app.EventController.Listener
    public final void onEvent(EventSource.Event event) {
        this.controller.handler.handle(event, true);
    }
}
