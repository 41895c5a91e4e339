/*
 * Completion handler that disposes its handle on every completion call, whatever throwable it
 * gets, and reports false for isOnCancelling.
 */
package o;

final class DisposeOnErrorObserver extends CompletionHandlerNode
{
    private final DisposeHandle handle;
    
    public DisposeOnErrorObserver(final DisposeHandle handle) {
        this.handle = handle;
    }
    
    @Override
    public final void onCompletion(final Throwable t) {
        this.handle.dispose();
    }
    
    @Override
    public final boolean isOnCancelling() {
        return false;
    }
}
