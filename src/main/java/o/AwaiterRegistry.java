/*
 * Keeps a list of awaiters and passes them all to a caller-supplied action at once, tracking how
 * many are waiting in a packed atomic counter. register adds an awaiter under the lock, or fails
 * it at once if a failure cause is stored. The first awaiter counted since the last reset triggers
 * onFirstAwaiter outside the lock. dispatchAll swaps in the spare buffer, starts a new generation
 * with a zero count, and runs the action on each awaiter taken. The returned handle runs
 * RemoveAwaiterAction, which lowers the count only while the generation still matches.
 */
package o;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

public final class AwaiterRegistry<A extends AwaiterRegistry.Awaiter> {
    // Low 27 bits count registered awaiters; bits 27-30 hold a generation bumped on every dispatch.
    public final PackedCounter awaiterState = new PackedCounter(0);
    /**
     * Two buffers are swapped on each dispatch, so new registrations go into an empty one while
     * the taken one is walked and cleared.
     */
    private GrowableBuffer<A> spareListeners = new GrowableBuffer<>((byte) 0);
    private GrowableBuffer<A> listeners = new GrowableBuffer<>((byte) 0);
    private final Object lock = new Object();
    private Throwable failureCause;

    public static abstract class Awaiter {
        public abstract void onComplete();

        public abstract void onFailure(Throwable th);
    }

    public AwaiterRegistry() {
    }

    public final void dispatchAll(OneArgFunction<? super A, Unit> action) {
        synchronized (this.lock) {
            GrowableBuffer<A> current = this.listeners;
            this.listeners = this.spareListeners;
            this.spareListeners = current;
            int i = this.awaiterState.get();
            // Keeps the 4-bit generation, adds one modulo 16 and zeroes the count; for example,
            // (2<<27)|5 becomes 3<<27, and generation 15 wraps to 0.
            while (!this.awaiterState.compareAndSet(i, ((((i >>> 27) & 15) + 1) & 15) << 27)) {
                i = this.awaiterState.get();
            }
            int i2 = current.size;
            for (int i3 = 0; i3 < i2; i3++) {
                if (i3 < 0 || i3 >= current.size) {
                    current.reportIndexOutOfBounds(i3);
                }
                ((OneArgFunction) action).invoke(current.content[i3]);
            }
            ArrayHelpers.fill(current.content, (Object) null, 0, current.size);
            current.size = 0;
            Unit unit = Unit.INSTANCE;
        }
    }

    public final RegistrationHandle register(A awaiter, NoArgFunction<Unit> onFirstAwaiter) {
        boolean z;
        Holders.IntHolder generation = new Holders.IntHolder();
        generation.value = -1;
        synchronized (this.lock) {
            Throwable th = this.failureCause;
            if (th != null) {
                awaiter.onFailure(th);
                RegistrationHandle.Companion companion = RegistrationHandle.Companion;
                return RegistrationHandle.Companion.empty();
            }
            int incrementAndGet = this.awaiterState.incrementAndGet();
            // True only when the masked count is 1 after the increment, meaning no other awaiter
            // is counted in this generation.
            boolean z2 = (((1 << 27) - 1) & incrementAndGet) == 1;
            generation.value = (incrementAndGet >>> 27) & 15;
            this.listeners.add(awaiter);
            z = z2;
        }
        if (!(!z || onFirstAwaiter == null)) {
            try {
                onFirstAwaiter.invoke();
            } catch (Throwable th2) {
                synchronized (this.lock) {
                    // The first failure is kept. Every current awaiter gets onFailure, the buffer
                    // is emptied and a fresh generation starts, so each later register call fails
                    // immediately.
                    if (this.failureCause == null) {
                        this.failureCause = th2;
                        GrowableBuffer<A> current = this.listeners;
                        Object[] items = current.content;
                        int count = current.size;
                        for (int i2 = 0; i2 < count; i2++) {
                            ((Awaiter) items[i2]).onFailure(th2);
                        }
                        GrowableBuffer<A> cleared = this.listeners;
                        ArrayHelpers.fill(cleared.content, (Object) null, 0, cleared.size);
                        cleared.size = 0;
                        int i3 = this.awaiterState.get();
                        while (!this.awaiterState.compareAndSet(i3, ((((i3 >>> 27) & 15) + 1) & 15) << 27)) {
                            i3 = this.awaiterState.get();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }
            }
        }
        return (RegistrationHandle) new ActionHandle(new RemoveAwaiterAction(awaiter, this, generation));
    }
}
