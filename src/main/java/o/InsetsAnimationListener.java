/*
 * Recomputes a ListState's item lists when notified, then schedules one ItemsChangedTask that
 * reports what changed. Nothing happens while the state has no host.
 */
package o;

import android.os.Bundle;

import java.util.List;

public final class InsetsAnimationListener implements ViewTree.InsetsListener {
    public final int mode;
    public final ItemList items;

    public InsetsAnimationListener(int mode, ItemList items) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final void onStateChanged(ListState state) {
        int mode = this.mode;
        List items = this.items;
        if (state.host != null) {
            ItemList<ListItem> previousItems = state.items;
            ItemList<ListItem> previousMergedItems = state.mergedItems;
            // The caller's list is kept as a copy before anything else happens. An empty list is
            // then replaced by defaults built from defaultItems, config and extras.
            state.requestedItems = ItemList.copyOf(items);
            ItemList<ListItem> defaultItems = state.defaultItems;
            Selector selector = state.selector;
            Options.Config config = state.config;
            Bundle extras = state.extras;
            // state.items is assigned inside the argument, so merge works on the freshly selected
            // items. The old lists were captured above so the results can be compared.
            state.mergedItems = ListState.merge(
                    state.items = ListItem.select(
                            items.isEmpty() ? ListItem.defaults(defaultItems, config, extras) : items, selector, config),
                    state.defaultItems,
                    state.extras,
                    state.selector,
                    state.config);
            boolean itemsUnchanged = state.items.equals(previousItems);
            boolean mergedItemsUnchanged = state.mergedItems.equals(previousMergedItems);
            // Both flags are true when the lists differ by equals: the first for the merged items,
            // the second for the items. The task runs on the state's executor, not inline.
            state.executor()
                    .execute(new ItemsChangedTask(
                            state, !mergedItemsUnchanged, !itemsUnchanged, mode));
        }
    }
}
