/*
 * Returns recycled entries to their pool: onRecycled resets the item and appends it to the pool's
 * available deque for reuse.
 */
package o;

import java.util.ArrayDeque;

public final class PoolReturnListener implements Recyclable.Listener {
    public final RecyclePool pool;

    public PoolReturnListener(RecyclePool pool) {
        this.pool = pool;
    }

    @Override
    public final void onRecycled(Recyclable item) {
        RecyclePool currentPool = this.pool;
        // The item must be a RecyclePool.Entry, or the cast throws before any reset.
        ResettableEntry entry = (RecyclePool.Entry) item;
        entry.reset();
        ((ArrayDeque) currentPool.available).add(entry);
    }
}
