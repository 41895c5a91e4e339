/*
 * Serializes access to an in-memory cache. withLock runs a caller's function on that cache under a
 * reentrant lock. It then hands a snapshot of the cache to the wrapped cache before unlocking.
 */
package app;

import java.util.concurrent.locks.ReentrantLock;

final class GuardedCache<Key, Value> {
    final CacheWrapper<CacheDefaults> cache;
    private final MemoryCache<Key, Value> memory;
    private final ReentrantLock lock = new ReentrantLock();

    public GuardedCache() {
        CacheDefaults.Key key = CacheDefaults.key;
        this.cache = CacheFactory.create(CacheDefaults.createKey());
        this.memory = new MemoryCache<>();
    }

    public final <R> R withLock(CacheFunction<? super MemoryCache<Key, Value>, ? extends R> search) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        R result;
        try {
            result = search.invoke(this.memory);
            // Runs only if the function returns normally; when it throws, no snapshot is released,
            // but the finally block still unlocks.
            this.cache.release(this.memory.snapshot());
        } finally {
            reentrantLock.unlock();
        }
        return result;
    }
}
