/*
 * Removal action built by AwaiterRegistry.register. It calls the awaiter's onComplete, then
 * decrements the registry's packed awaiter count when its generation bits still equal the
 * generation recorded at registration.
 */
package o;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

public final class RemoveAwaiterAction implements NoArgFunction {
    public final AwaiterRegistry.Awaiter awaiter;
    public final AwaiterRegistry registry;
    public final Holders.IntHolder generation;

    public RemoveAwaiterAction(AwaiterRegistry.Awaiter awaiter, AwaiterRegistry registry, Holders.IntHolder generation) {
        this.awaiter = awaiter;
        this.registry = registry;
        this.generation = generation;
    }

    public final Object invoke() {
        this.awaiter.onComplete();
        AwaiterRegistry registry = this.registry;
        AtomicInteger atomicInteger = registry.awaiterState;
        int i = this.generation.value;
        // Only decrement the awaiter count if no dispatch has started a new generation since registration.
        while (true) {
            int i2 = atomicInteger.get();
            // On a mismatch the CAS writes the value back unchanged. For example, recorded
            // generation 3 with state (4<<27)|2 stays (4<<27)|2. A failed CAS retries with a fresh
            // read.
            if (atomicInteger.compareAndSet(i2, ((i2 >>> 27) & 15) == i ? i2 - 1 : i2)) {
                return Unit.INSTANCE;
            }
        }
    }
}
