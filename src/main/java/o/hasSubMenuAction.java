package o;

public final class hasSubMenuAction implements Disposable {
    final Object item;
    final hasSubMenu menu;

    public hasSubMenuAction(hasSubMenu menu, Object item) {
        this.menu = menu;
        this.item = item;
    }

    @Override // o.Disposable
    public final void dispose() {
        // Calls e1 on the menu's cache with the item trackKey recorded.
        hasSubMenu.getStorage(this.menu).e1(this.item);
    }
}
