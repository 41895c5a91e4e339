/*
 * Flattens a multimap into one entry per key-value pair. It walks the outer map's entry set and,
 * for each key, iterates that key's value collection, pairing the current key with each value. The
 * entry set is built on first use and cached on the map.
 */
package o;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

final class EntryIterator<K, V>
        extends getFragments<Map.Entry<K, V>> {

    EntryIterator(getWaitDialog<K, V> multimap) {
        super();
        this.multimap = multimap;
        hideSoftwareKeyboard map = multimap.map;
        isExternalStorageWritable entries = map.entrySet;
        if (entries == null) {
            entries = map.asInterface();
            map.entrySet = entries;
        }

        this.mapIterator = entries.write();
        this.key = null;
        // Starting with an empty iterator makes the first next() load the first key and its
        // collection.
        this.valueIterator = o.EmptyIterators.asInterface;
    }

    private Iterator<? extends Map.Entry<K, ? extends getProgressDialog<V>>> mapIterator;

    private K key;
    private Iterator<V> valueIterator;

    private getWaitDialog<K, V> multimap;

    @Override
    public final boolean hasNext() {
        // True while values remain for the current key or more keys follow.
        return this.valueIterator.hasNext() || this.mapIterator.hasNext();
    }

    @Override
    public final Map.Entry<K, V> next() {
        if (!this.valueIterator.hasNext()) {
            Map.Entry<K, ? extends getProgressDialog<V>> mapEntry = this.mapIterator.next();
            this.key = mapEntry.getKey();
            this.valueIterator = mapEntry.getValue().write();
        }
        return new getReadingTimeFromSeconds<>(Objects.requireNonNull(this.key), this.valueIterator.next());
    }


}
