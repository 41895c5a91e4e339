/*
 * Declares an empty generic type that pairs a ListModel subtype with a value type.
 */
package app;

public interface TypedBinding<T extends ListModel<?>, V> {
}
