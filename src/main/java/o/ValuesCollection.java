/*
 * Exposes a map's values as a live collection view: size, membership, clearing and iteration all
 * go to the backing map, so clearing the view empties the map.
 */
package o;

import java.util.Collection;
import java.util.Iterator;

public final class ValuesCollection<K, V> extends BaseCollection<V> implements Collection<V> {
    private final KeyValueMap<K, V> backingMap;

    public ValuesCollection(KeyValueMap<K, V> map) {
        this.backingMap = map;
    }

    @Override
    public final int getSize() {
        return this.backingMap.size();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.backingMap.containsValue(obj);
    }

    /**
     * Values cannot be added without keys, so adding always throws.
     */
    @Override
    public final boolean add(V obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final Iterator<V> iterator() {
        return (Iterator) new MapValueIterator<>(this.backingMap);
    }
}
