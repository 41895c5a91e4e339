/*
 * Defers a BiAction call: each run passes the stored receiver and Unit.INSTANCE to the action.
 */
package o;

import kotlin.Unit;

final class ArgRunnable implements Runnable {
    private final BiAction<Unit> action;
    private final Receiver receiver;

    public ArgRunnable(Receiver receiver, BiAction<? super Unit> biAction) {
        this.receiver = receiver;
        this.action = (BiAction<Unit>) biAction;
    }

    @Override
    public final void run() {
        this.action.accept(this.receiver, Unit.INSTANCE);
    }
}
