/*
 * Creates computed states and keeps two per-thread values, a nesting level and a list of
 * computation observers. computedOf and computedWithPolicy both build a ComputedStateImpl and
 * differ only in passing a null policy or the given one.
 */
package o;

final class ComputedStates {
    private static final ThreadLocalValue<NestingLevel> nestingLevel = new ThreadLocalValue<>();
    private static final ThreadLocalValue<ObjectVector<ComputationObserver>> observers = new ThreadLocalValue<>();

    public static final ThreadLocalValue getNestingLevel() {
        return nestingLevel;
    }

    public static final <T> ComputedState<T> computedOf(Computation<? extends T> computation) {
        return (ComputedState) new ComputedStateImpl<>(computation, null);
    }

    public static final <T> ComputedState<T> computedWithPolicy(ChangePolicy<T> policy, Computation<? extends T> computation) {
        return (ComputedState) new ComputedStateImpl<>(computation, policy);
    }

    // Observers of the calling thread, created on first use.
    public static final ObjectVector<ComputationObserver> currentObservers() {
        ThreadLocalValue local = observers;
        long id = Thread.currentThread().getId();
        // The main thread reads its slot straight from mainThreadValue, while other threads look
        // up their id in the threadValues map.
        ObjectVector vector = (ObjectVector) (id == Threads.getMainThreadId() ? local.mainThreadValue : ((ThreadValueMap) local.threadValues.get()).get(id));
        if (vector != null) {
            return vector;
        }
        ObjectVector created = new ObjectVector(new ComputationObserver[0]);
        // Stored so that later calls on this thread return this same vector.
        local.set(created);
        return created;
    }
}
