/*
 * One-shot flag guarded by the object's own monitor. signal sets it and wakes every waiter,
 * consume reads and clears it in one step, and the block methods wait until it is set.
 * blockTimeout measures its deadline with the injected clock.
 */
package o;

public final class iterator {

    /**
     * Time source read by blockTimeout; its readings are treated as milliseconds because their
     * difference is passed to wait(long).
     */
    public final SharedElementCallbackOnSharedElementsReadyListener clock;
    public boolean signaled;

    public iterator() {
        this(SharedElementCallbackOnSharedElementsReadyListener.getDefaultImpl);
    }

    public iterator(SharedElementCallbackOnSharedElementsReadyListener sharedElementCallbackOnSharedElementsReadyListener) {
        this.clock = sharedElementCallbackOnSharedElementsReadyListener;
    }

    /**
     * Returns false if the flag was already set, so of several signal calls before a consume only
     * the first reports true.
     */
    public final boolean signal() {
        synchronized (this) {
            if (this.signaled) {
                return false;
            }
            this.signaled = true;
            notifyAll();
            return true;
        }
    }

    /**
     * The read and the clear happen under one lock, so two racing consumers cannot both see the
     * same signal.
     */
    public final boolean consume() {
        boolean bool;
        synchronized (this) {
            bool = this.signaled;
            this.signaled = false;
        }
        return bool;
    }

    public final void block() throws InterruptedException {
        synchronized (this) {
            while (!this.signaled) {
                wait();
            }
        }
    }

    /**
     * Interrupts during the wait are swallowed, and the thread's interrupt status is restored once
     * the flag is set.
     */
    public final void blockUninterruptibly() {
        synchronized (this) {
            boolean interrupted;
            interrupted = false;
            while (!this.signaled) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * A timeout of zero or less returns the current flag without waiting. Example: a clock reading
     * of 1000 and a timeout of 500 give an end of 1500. After each wake-up the clock is read
     * again, so an early notify or a spurious wake-up waits only for the time left.
     */
    public final boolean blockTimeout(long timeout) {
        synchronized (this) {
            boolean interrupted;
            interrupted = false;
            if (timeout <= 0) {
                return this.signaled;
            }
            long start = this.clock.getDefaultImpl();
            final long end = start + timeout;
            long now = start;
            // The deadline overflowed, so wait without a limit.
            if (end < now) {
                blockUninterruptibly();
                return this.signaled;
            }
            while (true) {
                if (!this.signaled && (now < end)) {
                    long remaining = end - now;
                    try {
                        wait(remaining);
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                    now = this.clock.getDefaultImpl();
                } else {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    return this.signaled;
                }
            }
        }
    }

    public final boolean isSignaled() {
        boolean bool;
        synchronized (this) {
            bool = this.signaled;
        }
        return bool;
    }
}
