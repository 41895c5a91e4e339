/*
 * Live key set over a PersistentMapBuilder: size, membership, iteration, removal and clear all go
 * straight to the builder, while add throws UnsupportedOperationException.
 */
package o;

import java.util.Iterator;
import java.util.Set;

public final class KeySetView<K, V> extends TocItemCreator<K> implements Set<K> {
    private final PersistentMapBuilder<K, V> map;

    public KeySetView(PersistentMapBuilder<K, V> persistentMapBuilder) {
        this.map = persistentMapBuilder;
    }

    public final int getSize() {
        return this.map.size();
    }

    public final void clear() {
        this.map.clear();
    }

    public final Iterator<K> iterator() {
        return new KeyIterator(this.map);
    }

    public final boolean add(K obj) {
        throw new UnsupportedOperationException();
    }

    /**
     * Checks containsKey first, so an absent key returns false without calling remove on the
     * builder.
     */
    public final boolean remove(Object obj) {
        if (!this.map.containsKey(obj)) {
            return false;
        }
        this.map.remove(obj);
        return true;
    }

    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }
}
