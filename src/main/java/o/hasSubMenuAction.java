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
        // Adds the item trackKey took out back to the menu's cache, as its content is disposed.
        hasSubMenu.getStorage(this.menu).asInterface(this.item);
    }
}
