/*
 * Runnable that decrements a shared counter on its owner under the owner's lock, so concurrent
 * runs serialize.
 */
package o;

public final class CountdownRunnable implements Runnable {
    public final getCachedDirectionality owner;

    // Counts down once; at zero the owner is completed, below zero an error is recorded.
    @Override
    public final void run() {
        getCachedDirectionality target = this.owner;
        // Every read and write of the counter and the error happens under this lock; the nested
        // synchronized below reenters the same monitor.
        synchronized (target.asBinder) {
            // Once the owner's flag is set, further runs change nothing.
            if (target.AudioAttributesCompatParcelizer) {
                return;
            }
            // Example: with the counter at 3, the run leaves it at 2 and returns. At 1 it reaches
            // 0 and completes the owner. At 0 it drops to -1 and the error is stored.
            long remaining = target.IconCompatParcelizer - 1;
            target.IconCompatParcelizer = remaining;
            if (remaining > 0) {
                return;
            }
            if (remaining < 0) {
                IllegalStateException illegalStateException = new IllegalStateException();
                synchronized (target.asBinder) {
                    target.getDefaultImpl = illegalStateException;
                }
                return;
            }
            target.asBinder();
        }
    }

    public CountdownRunnable(getCachedDirectionality owner) {
        this.owner = owner;
    }
}
