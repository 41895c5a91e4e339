/*
 * Maps keys to entries in a keyed store, creating an empty entry the first time a key is seen.
 */
package o;

public final class ValueCache {
    private final KeyedStore<Object, CacheEntry> cache = StoreFactory.newStore();
    private Object lastKey;
    private CacheEntry lastValue;

    public final CacheEntry getOrCreate(Object key) {
        // The last lookup is remembered so repeated keys skip the store
        CacheEntry cached = this.lastValue;
        // This shortcut compares keys by reference, so an equal but distinct key falls through to
        // the store lookup.
        if (this.lastKey == key && cached != null) {
            return cached;
        }
        Object value = this.cache.get(key);
        if (value == null) {
            value = new CacheEntry();
            ((KeyedStore) this.cache).put(key, value);
        }
        CacheEntry entry = (CacheEntry) value;
        this.lastKey = key;
        this.lastValue = entry;
        return entry;
    }
}
