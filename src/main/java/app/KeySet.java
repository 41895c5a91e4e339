/*
 * Presents the keys of a KeyedMap as a live Set, so changes show up in both the set and the map.
 * Size, lookup, clearing, single removal and iteration all go straight to the map. Adding is
 * always rejected, and bulk removal first refuses maps flagged read-only before deferring to the
 * base set logic.
 */
package app;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class KeySet<E> extends BaseMutableSet<E> implements Set<E> {
    private final KeyedMap<E, ?> map;

    public KeySet(KeyedMap<E, ?> keyedMap) {
        Checks.checkParameterNotNull(keyedMap, "");
        this.map = keyedMap;
    }

    @Override
    public final int getSize() {
        return this.map.size();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection<? extends E> collection) {
        // The null check runs before the rejection, so a null collection fails the check instead
        // of reaching UnsupportedOperationException.
        Checks.checkParameterNotNull(collection, "");
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object obj) {
        // Single removal has no read-only check here and returns whatever removeKey reports.
        return this.map.removeKey((E) obj);
    }

    @Override
    public final Iterator<E> iterator() {
        return (Iterator) new KeyedMap.KeyIterator<>(this.map);
    }

    @Override
    public final boolean removeAll(Collection<? extends Object> collection) {
        Checks.checkParameterNotNull(collection, "");
        if (this.map.readOnly) {
            throw new UnsupportedOperationException();
        }
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection<? extends Object> collection) {
        Checks.checkParameterNotNull(collection, "");
        if (this.map.readOnly) {
            throw new UnsupportedOperationException();
        }
        return super.retainAll(collection);
    }
}
