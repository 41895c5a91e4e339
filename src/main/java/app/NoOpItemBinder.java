/*
 * Item-binding callback whose bind does nothing for any holder or position; it only carries an
 * enabled flag set at construction.
 */
package app;

public final class NoOpItemBinder implements ItemBinding.Callback {
    public final boolean enabled;

    @Override
    public final void bind(ItemList.Holder holder, int position) {
    }

    public NoOpItemBinder(boolean enabled) {
        this.enabled = enabled;
    }
}
