/*
 * Keeps values under a total weight limit, evicting the least recently used entries first. Each
 * put weighs the item with sizeOf, stores that weight in a CacheEntry and adds it to size.
 * trimToSize then drops the eldest entries until size fits maxSize, passing each dropped value to
 * entryRemoved. Every read and write locks on the instance.
 */
package o;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BoundedLruCache<T, Y> {
    private final long initialMaxSize;
    // Access order, so iteration starts at the least recently used entry.
    private final Map<T, CacheEntry<Y>> map = new LinkedHashMap<>(100, 0.75f, true);
    private long maxSize;
    private long size;

    /**
     * Called with each value that leaves: evicted, replaced by an unequal value, or rejected as
     * too large. Does nothing by default.
     */
    protected void entryRemoved(T key, Y item) {
    }

    /**
     * With the default weight of 1, maxSize counts entries: a limit of 3 holds three, and a fourth
     * evicts the eldest.
     */
    public int sizeOf(Y item) {
        return 1;
    }

    static final class CacheEntry<Y> {
        /**
         * Weight recorded at insertion and subtracted when the entry leaves, so size stays the sum
         * over the map.
         */
        final int size;
        final Y value;

        CacheEntry(Y value, int size) {
            this.value = value;
            this.size = size;
        }
    }

    public BoundedLruCache(long maxSize) {
        this.initialMaxSize = maxSize;
        this.maxSize = maxSize;
    }

    public final long getMaxSize() {
        long currentMaxSize;
        synchronized (this) {
            currentMaxSize = this.maxSize;
        }
        return currentMaxSize;
    }

    public final Y get(T key) {
        synchronized (this) {
            // In an access-ordered map a hit moves to the most recent end, so reads also delay
            // eviction.
            CacheEntry<Y> cacheEntry = this.map.get(key);
            if (cacheEntry == null) {
                return null;
            }
            return cacheEntry.value;
        }
    }

    public final Y put(T key, Y item) {
        synchronized (this) {
            long itemSize = sizeOf(item);
            long currentMaxSize = this.maxSize;
            Y previousValue = null;
            // An item that alone fills the cache is rejected right away.
            if (itemSize >= currentMaxSize) {
                entryRemoved(key, item);
                return null;
            }
            if (item != null) {
                this.size += itemSize;
            }
            CacheEntry<Y> previousEntry = this.map.put(key, item == null ? null : new CacheEntry<>(item, (int) itemSize));
            if (previousEntry != null) {
                // Replacing a key swaps weights: the new weight was already added, and the old one
                // comes off here.
                this.size -= previousEntry.size;
                if (!previousEntry.value.equals(item)) {
                    entryRemoved(key, previousEntry.value);
                }
            }
            trimToSize(this.maxSize);
            if (previousEntry != null) {
                previousValue = previousEntry.value;
            }
            return previousValue;
        }
    }

    public final Y remove(T key) {
        synchronized (this) {
            CacheEntry<Y> removedEntry = this.map.remove(key);
            if (removedEntry == null) {
                return null;
            }
            this.size -= removedEntry.size;
            return removedEntry.value;
        }
    }

    public final void evictAll() {
        trimToSize(0L);
    }

    // Evicts least recently used entries until the total size is within the limit.
    protected final void trimToSize(long limit) {
        synchronized (this) {
            // Example: unit weights, limit 3 and size 4 remove one eldest entry, then the loop
            // stops at size 3.
            while (this.size > limit) {
                Iterator<Map.Entry<T, CacheEntry<Y>>> iterator = this.map.entrySet().iterator();
                Map.Entry<T, CacheEntry<Y>> eldest = iterator.next();
                CacheEntry<Y> value = eldest.getValue();
                this.size -= value.size;
                T key = eldest.getKey();
                iterator.remove();
                entryRemoved(key, value.value);
            }
        }
    }
}
