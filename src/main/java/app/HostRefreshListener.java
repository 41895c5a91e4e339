/*
 * On every event it ignores the event's content and asks the host controller's delegate to
 * refresh.
 */
package app;

public final class HostRefreshListener implements ViewportHost.Listener
{
    public final ViewportHost host;
    
    public HostRefreshListener(final ViewportHost host) {
        this.host = host;
    }
    
    @Override
    public final void onEvent(final EventSource.Event event) {
        this.host.controller.delegate.refresh();
    }
}
