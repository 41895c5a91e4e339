/*
 * Implements Map by sending every call to the map returned by delegateMap(). Subclasses supply
 * only that method and may override single operations to change behaviour. delegate() exposes the
 * same map to ForwardingBase. Views such as keySet, values and entrySet are the delegate's own, so
 * changes through them reach the backing map directly.
 */
package app;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class DelegatingMap<K, V> extends ForwardingBase implements Map<K, V> {
    /**
     * Called on every operation, so a subclass may return a different map over time; each call
     * works on whatever map is current.
     */
    protected abstract Map<K, V> delegateMap();

    @Override
    protected Object delegate() {
        return delegateMap();
    }

    @Override
    public int size() {
        return delegateMap().size();
    }

    @Override
    public boolean isEmpty() {
        return delegateMap().isEmpty();
    }

    @Override
    public V remove(Object obj) {
        return delegateMap().remove(obj);
    }

    @Override
    public void clear() {
        delegateMap().clear();
    }

    @Override
    public boolean containsKey(Object obj) {
        return delegateMap().containsKey(obj);
    }

    @Override
    public boolean containsValue(Object obj) {
        return delegateMap().containsValue(obj);
    }

    @Override
    public V get(Object obj) {
        return delegateMap().get(obj);
    }

    @Override
    public V put(K k, V v) {
        return delegateMap().put(k, v);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        delegateMap().putAll(map);
    }

    @Override
    public Set<K> keySet() {
        return delegateMap().keySet();
    }

    @Override
    public Collection<V> values() {
        return delegateMap().values();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return delegateMap().entrySet();
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is decided by the delegate, so this map equals any Map with the same entries,
        // following the Map contract.
        if (obj == this || delegateMap().equals(obj)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return delegateMap().hashCode();
    }
}
