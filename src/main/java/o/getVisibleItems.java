/*
 * Supplier of a RippleAlpha for an owner. It first looks up a value stored under a fixed key and
 * falls back to a default when that lookup gives nothing usable.
 */
package o;

public final class getVisibleItems implements BookListUiConfig {
    public final getHeaderTitle owner;

    public getVisibleItems(getHeaderTitle owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        stopDispatchingItemsChanged result = (stopDispatchingItemsChanged) getThemeAttrColor.e1((ThemeUtils) this.owner, (ActionBarOverlayLayoutLayoutParams) applyIconTintIfNecessary.asBinder());
        // A missing lookup result and a result whose onTransact field is null both fall through to
        // the same default.
        if (result != null) {
            RippleAlpha value = result.onTransact;
            if (value != null) {
                return value;
            }
        }
        MenuItemImpl companion = MenuItemImpl.onTransact;
        return MenuItemImpl.e1();
    }
}
