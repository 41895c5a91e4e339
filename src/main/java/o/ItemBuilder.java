/*
 * Collects item definitions. The constructor runs the given block with this builder as its
 * argument. Each asBinder call passes the count and a new setTintMode, holding the keys, types and
 * content functions, to the items store, which getDefaultImpl exposes cast to getRealOwner.
 */
package o;

import kotlin.Unit;

public final class ItemBuilder extends addSubMenuItem<setTintMode> implements setTag {
    private onCreatePanelMenu panelMenu;
    private final setEnabled<setTintMode> items = new setEnabled<>();

    @Override
    public final getRealOwner getDefaultImpl() {
        return (getRealOwner) getItems();
    }

    private final setEnabled<setTintMode> getItems() {
        return this.items;
    }

    public final addOnUserLeaveHintListener getDelegate() {
        return addOnPictureInPictureModeChangedListener.asInterface();
    }

    /**
     * Field initializers run before the constructor body, so items is already set when the block
     * calls asBinder.
     */
    public ItemBuilder(getOnPerformSearch<? super setTag, Unit> block) {
        block.invoke(this);
    }

    @Override
    public final void asBinder(int count, getOnPerformSearch<? super Integer, ? extends Object> keys, getOnPerformSearch<? super Integer, ? extends Object> types, emitInternal<? super setHotspot, ? super Integer, ? super onNestedPreFling, ? super Integer, Unit> content) {
        getItems().getDefaultImpl(count, new setTintMode(keys, types, content));
    }
}
