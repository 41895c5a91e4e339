/*
 * Runnable that reads the captured BarsState's current value when it runs, not when it is built,
 * and passes it to the owner's callback.onUpdate.
 */
package app;

public final class BarsUpdateTask implements Runnable {
    public final ControllerImpl owner;
    public final BarsState bars;

    @Override
    public final void run() {
        ControllerImpl owner = this.owner;
        BarsState locks = this.bars;
        owner.callback.onUpdate(locks.current());
    }

    public BarsUpdateTask(ControllerImpl owner, BarsState bars) {
        this.owner = owner;
        this.bars = bars;
    }
}
