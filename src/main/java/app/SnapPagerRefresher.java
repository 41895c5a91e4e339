/*
 * Handles an update value by refreshing the pager layout; the value must be a
 * SnapPagerData.Update, or the cast throws.
 */
package app;

public final class SnapPagerRefresher implements ValueConsumer {
    public final SnapPagerLayout layout;

    public SnapPagerRefresher(SnapPagerLayout snapPagerLayout) {
        this.layout = snapPagerLayout;
    }

    @Override
    public final void accept(Object obj) {
        SnapPagerData.Update update = (SnapPagerData.Update) obj;
        this.layout.refresh();
        ItemList<PagerItem> items = this.layout.items;
    }
}
