/*
 * Marker interface with no members, tying T to a SizedList of V.
 */
package o;

public interface SizedListType<T extends SizedList<V>, V> {
}
