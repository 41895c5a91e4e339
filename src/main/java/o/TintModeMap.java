package o;

/**
 * Adds no members to KeyValueStore; it only names the combined type.
 */
public interface TintModeMap<K, V> extends KeyValueStore<K, V> {
}
