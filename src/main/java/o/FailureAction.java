/*
 * Delivers the stored error to a listener by casting the listener to Callbacks.Listener and the
 * error to Exception, then calling onFailure.
 */
package o;

public final class FailureAction implements ListenerAction {
    public final Throwable error;

    @Override
    public final void apply(Object listener) {
        ((Callbacks.Listener) listener).onFailure((Exception) this.error);
    }

    public FailureAction(Throwable error) {
        this.error = error;
    }
}
