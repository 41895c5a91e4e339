/*
 * Ends a pinned item's effect by calling release on the PinnableItem it holds.
 */
package app;

public final class PinnedItemDisposer implements DisposeHandle {
    final PinnableItem item;

    public PinnedItemDisposer(PinnableItem item) {
        this.item = item;
    }

    @Override
    public final void dispose() {
        item.release();
    }
}
