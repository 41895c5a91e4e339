/*
 * Passes a map from keys to value collections up to the map-backed multimap base.
 */
package o;

import java.util.Collection;
import java.util.Map;

abstract class AbstractMultimap<K, V> extends MapBackedMultimap<K, V>
{
    AbstractMultimap(final Map<K, Collection<V>> c) {
        super(c);
    }
}
