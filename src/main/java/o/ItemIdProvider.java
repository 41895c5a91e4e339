/*
 * Maps a view model and an item position to a long identifier.
 */
package o;

public interface ItemIdProvider {
    long getItemId(Flow viewModel, ItemPosition position);
}
