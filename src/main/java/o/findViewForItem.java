/*
 * Declares a generic interface with type parameter T and no methods.
 */
package o;

public interface findViewForItem<T> {
}
