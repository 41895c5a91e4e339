/*
 * Insertion-ordered map whose overridden clear, put, putAll and remove throw
 * UnsupportedOperationException once the public isMutable flag is false. Keys and values passed to
 * put and putAll are run through FieldSupport.checkNotNull first. equals and hashCode compare and
 * hash byte-array values by content rather than by identity, so two maps holding equal bytes in
 * distinct arrays are equal and hash alike. A single locked empty instance is shared through
 * empty().
 */
package app;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class LockableMap<K, V> extends LinkedHashMap<K, V>
{
    /**
     * One instance serves every key and value type. The cast in empty() is unchecked, and the
     * instance's overridden put, putAll and clear throw.
     */
    private static final LockableMap EMPTY;
    public boolean isMutable;
    
    // The shared empty instance is made read-only
    static {
        (EMPTY = new LockableMap()).isMutable = false;
    }
    
    public LockableMap() {
        this.isMutable = true;
    }
    
    public LockableMap(final Map<K, V> map) {
        super(map);
        this.isMutable = true;
    }
    
    public static <K, V> LockableMap<K, V> empty() {
        return (LockableMap<K, V>)LockableMap.EMPTY;
    }
    
    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        // An empty map hands back an immutable empty set instead of the live view, so equals and
        // hashCode have nothing to iterate.
        if (this.isEmpty()) {
            return Collections.emptySet();
        }
        return super.entrySet();
    }
    
    @Override
    public final void clear() {
        if (this.isMutable) {
            super.clear();
            return;
        }
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final V put(final K k, final V v) {
        if (this.isMutable) {
            FieldSupport.checkNotNull(k);
            FieldSupport.checkNotNull(v);
            return super.put(k, v);
        }
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final void putAll(final Map<? extends K, ? extends V> m) {
        if (this.isMutable) {
            // Every key and value is checked before super.putAll copies anything. If a check
            // throws for any entry, nothing has been added yet.
            for (final K next : m.keySet()) {
                FieldSupport.checkNotNull(next);
                FieldSupport.checkNotNull(m.get(next));
            }
            super.putAll(m);
            return;
        }
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final V remove(final Object o) {
        if (this.isMutable) {
            return super.remove(o);
        }
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Any Map can compare equal. Sizes are checked first, then each key must be present with
        // an equal value, for example {"k": [1,2]} equals another map holding a separate array
        // [1,2] under "k".
        if (o instanceof Map) {
            final Map map = (Map)o;
            if (this == map) {
                return true;
            }
            if (this.size() != map.size()) {
                return false;
            }
            for (final Map.Entry<K, V> entry : this.entrySet()) {
                if (!map.containsKey(entry.getKey())) {
                    return false;
                }
                final Object value = entry.getValue();
                final Object otherValue = map.get(entry.getKey());
                // Byte arrays are compared by content
                if (value instanceof byte[] && otherValue instanceof byte[]) {
                    if (Arrays.equals((byte[])value, (byte[])otherValue)) {
                        continue;
                    }
                    return false;
                }
                else {
                    if (value.equals(otherValue)) {
                        continue;
                    }
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    
    /**
     * Byte arrays are hashed by content through FieldSupport.hashBytes so the hash agrees with
     * equals. A FieldSupport.EnumValue key or value makes hashCode throw.
     */
    private static int hashOf(final Object o) {
        if (o instanceof byte[]) {
            return FieldSupport.hashBytes((byte[])o);
        }
        if (o instanceof FieldSupport.EnumValue) {
            throw new UnsupportedOperationException();
        }
        return o.hashCode();
    }
    
    @Override
    public final int hashCode() {
        final Iterator<Map.Entry<K, V>> iterator = this.entrySet().iterator();
        int n = 0;
        while (iterator.hasNext()) {
            final Map.Entry<K, V> entry = iterator.next();
            // Each entry contributes key hash XOR value hash, and the results are summed, so
            // insertion order does not affect the total. Entries hashing (3,5) and (1,1) give 6 +
            // 0 = 6.
            n += (hashOf(entry.getKey()) ^ hashOf(entry.getValue()));
        }
        return n;
    }
}
