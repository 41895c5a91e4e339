/*
 * Refreshes the host's bound content whenever any event arrives, without inspecting the event
 * itself.
 */
package o;

public final class RemoteActionDelegate implements ContentHost.Callback {
    public final ContentHost delegate;

    public RemoteActionDelegate(ContentHost delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(EventSource.Event event) {
        this.delegate.binding.content.refresh();
    }
}
