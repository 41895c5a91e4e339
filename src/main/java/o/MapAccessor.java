package o;

import java.util.Map;
import java.util.NoSuchElementException;

class MapAccessor {
    public static final <K, V> V getOrThrow(Map<K, ? extends V> map, K key) {
        NullChecks.checkParameter(map, "");
        // A DefaultValueMap returns its default value for any key it does not contain.
        if (map instanceof DefaultValueMap && !map.containsKey(key)) {
            return (V) ((DefaultValueMap) map).getDefaultValue();
        }
        V value = map.get(key);
        // A key mapped to null returns null; only an absent key throws.
        if (value != null || map.containsKey(key)) {
            return value;
        }
        throw new NoSuchElementException("Key " + key + " is missing in the map.");
    }

    public MapAccessor() {
    }
}
