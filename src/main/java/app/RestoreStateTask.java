/*
 * Runnable that restores the owner's pending saved state when run; if there is no pending state,
 * it does nothing.
 */
package app;

public final class RestoreStateTask implements Runnable {
    public final StateOwner target;

    public RestoreStateTask(StateOwner owner) {
        this.target = owner;
    }

    @Override
    public final void run() {
        StateOwner owner = this.target;
        SavedState state = owner.pendingState;
        if (state != null) {
            owner.restore(state, ((SavedState.Entry) null).value);
        }
    }
}
