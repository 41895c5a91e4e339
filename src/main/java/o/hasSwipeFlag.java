/*
 * Empty generic interface over an Epoxy model type and a second type.
 */
package o;

public interface hasSwipeFlag<T extends com.airbnb.epoxy.EpoxyModel<?>, V> {
}
