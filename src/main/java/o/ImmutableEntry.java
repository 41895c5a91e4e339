/*
 * Holds one key and value pair fixed at construction. Reads return them, and setValue always
 * throws, so the entry cannot be changed through Map.Entry.
 */
package o;

import java.io.Serializable;

final class ImmutableEntry<K, V> extends BaseMapEntry<K, V> implements Serializable
{
    private K key;
    private V value;
    
    ImmutableEntry(final K key, final V value) {
        this.key = key;
        this.value = value;
    }
    
    @Override
    public final K getKey() {
        return this.key;
    }
    
    @Override
    public final V getValue() {
        return this.value;
    }
    
    @Override
    public final V setValue(final V v) {
        throw new UnsupportedOperationException();
    }
}
