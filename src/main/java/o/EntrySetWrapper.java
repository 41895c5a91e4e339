/*
 * Exposes the entries of a KeyValueMap as a set view. Clearing, removing entries, size and
 * iteration all go straight to the underlying map, so changes show through in both directions.
 * Adding is refused.
 */
package o;

import java.util.Iterator;
import java.util.Map;

public final class EntrySetWrapper<K, V> extends AbstractEntrySet
{
    private final KeyValueMap<K, V> map;
    
    public EntrySetWrapper(final KeyValueMap<K, V> map) {
        this.map = map;
    }
    
    // Entries cannot be added through this view.
    @Override
    public final boolean add(final Object o) {
        // The cast comes before the throw, so an argument that is not a Map.Entry fails with
        // ClassCastException rather than UnsupportedOperationException.
        final Map.Entry entry = (Map.Entry)o;
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final void clear() {
        this.map.clear();
    }
    
    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        return (Iterator<Map.Entry<K, V>>)new EntryIterator(this.map);
    }
    
    @Override
    public final boolean removeEntry(final Map.Entry entry) {
        return this.map.remove(entry.getKey(), entry.getValue());
    }
    
    @Override
    public final int getSize() {
        return this.map.size();
    }
    
    @Override
    public final boolean contains(final Map.Entry entry) {
        final V value = this.map.get(entry.getKey());
        // A null lookup can mean either a missing key or a key mapped to null. For that reason a
        // null entry value matches only if containsKey confirms the key is present.
        if (value != null) {
            return ObjectChecks.areEqual(value, entry.getValue());
        }
        return entry.getValue() == null && this.map.containsKey(entry.getKey());
    }
}
