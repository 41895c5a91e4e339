/*
 * Iterates every value of a multimap by chaining each key's value collection, in the order of the
 * outer map's values view from asBinder. It starts with an empty iterator, so the first next()
 * loads the first collection. It moves to the next collection only when the current one is
 * exhausted.
 */
package o;

import java.util.Iterator;

final class ValueIterator<K, V>
        extends getFragments<V> {
    private Iterator<? extends getProgressDialog<V>> mapIterator;

    private Iterator<V> valueIterator;
    private getWaitDialog<K, V> multimap;

    ValueIterator(getWaitDialog<K, V> multimap) {
        super();
        this.mapIterator = multimap.map.asBinder().write();
        this.valueIterator = o.EmptyIterators.asInterface;
        this.multimap = multimap;
    }

    @Override
    public final boolean hasNext() {
        return this.valueIterator.hasNext() || this.mapIterator.hasNext();
    }

    @Override
    public final V next() {
        if (!this.valueIterator.hasNext()) {
            this.valueIterator = this.mapIterator.next().write();
        }

        return this.valueIterator.next();
    }
}
