/*
 * An immutable two-way map whose forward and inverse views share one array that alternates key and
 * value, such as [k0, v0, k1, v1]. The forward view reads keys at offset 0 through its hash table,
 * and the inverse reads keys at offset 1 through a table built over the values. The public
 * constructor builds both tables and the inverse, which points back to this instance. Lookups and
 * views all delegate to AlternatingArrayMap with the view's own table, offset and size.
 */
package o;

import java.util.Map;

public final class PairedBiMap<K, V> extends BiMapBase<K, V> {
    /**
     * The empty map has no hash table, and it is its own inverse.
     */
    public static final PairedBiMap<Object, Object> EMPTY = new PairedBiMap<>();
    private final transient Object keyTable;
    private final transient int size;
    private final transient PairedBiMap<V, K> inverse;
    private transient Object[] alternatingEntries;
    /**
     * 0 means keys are at even indices and values at odd ones; 1 swaps these roles for the
     * inverse.
     */
    private final transient int offset;

    private PairedBiMap() {
        this.keyTable = null;
        this.alternatingEntries = new Object[0];
        this.offset = 0;
        this.size = 0;
        this.inverse = (PairedBiMap<V, K>) this;
    }

    /**
     * alternatingEntries must hold at least 2 * size slots, arranged in key, value order.
     */
    PairedBiMap(Object[] alternatingEntries, int size) {
        this.alternatingEntries = alternatingEntries;
        this.size = size;
        this.offset = 0;
        // With fewer than two entries no table size is chosen and 0 is passed on, so
        // AlternatingArrayMap handles 0- or 1-entry maps without a sized table.
        int tableSize = size >= 2 ? FrozenSet.chooseTableSize(size) : 0;
        this.keyTable = AlternatingArrayMap.createHashTable(alternatingEntries, size, tableSize, 0);
        Object valueTable = AlternatingArrayMap.createHashTable(alternatingEntries, size, tableSize, 1);
        // The inverse reuses the same array with the value table, so the pair costs one array and
        // two tables.
        this.inverse = new PairedBiMap<>(valueTable, alternatingEntries, size, this);
    }

    private PairedBiMap(Object keyTable, Object[] alternatingEntries, int size, PairedBiMap<V, K> inverse) {
        this.keyTable = keyTable;
        this.alternatingEntries = alternatingEntries;
        this.offset = 1;
        this.size = size;
        this.inverse = inverse;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final BiMapBase<V, K> inverse() {
        return this.inverse;
    }

    @Override
    public final V get(Object key) {
        // Looks the key up in this view's table and reads the partner slot, which is the value for
        // the forward view and the key for the inverse.
        Object result = AlternatingArrayMap.lookup(this.keyTable, this.alternatingEntries, this.size, this.offset, key);
        return result == null ? null : (V) result;
    }

    @Override
    final FrozenSet<Map.Entry<K, V>> entrySetInternal() {
        return new AlternatingArrayMap.EntrySetView<>(this, this.alternatingEntries, this.offset, this.size);
    }

    @Override
    final FrozenSet<K> keySetInternal() {
        return new AlternatingArrayMap.KeySetView<>(this, new AlternatingArrayMap.KeysOrValuesList(this.alternatingEntries, this.offset, this.size));
    }

    @Override
    final Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    final boolean isPartialView() {
        return false;
    }
}
