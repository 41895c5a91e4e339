/*
 * Binds a list of action items to an AnimationTarget, using values that ItemBinder resolves from a
 * fixed index.
 */
package o;

import java.util.List;

public final class EventDispatcher implements ItemBinder.ListCallback {
    public final ItemBinder binder;
    public final int index;

    public EventDispatcher(ItemBinder itemBinder, int i) {
        this.binder = itemBinder;
        this.index = i;
    }

    public final void onItems(AnimationTarget target, StyleContext.Scope scope, List list) {
        ItemBinder binder = this.binder;
        int i = this.index;
        // A single item is bound with the value at index. Any other size, empty included, binds
        // the values at index and index + 1 with the whole list, so index 4 uses 4 and 5.
        if (list.size() == 1) {
            target.bind(binder.resolve(scope, target, i), (ActionItem) list.get(0));
            return;
        }
        target.bind(binder.resolve(scope, target, i), binder.resolve(scope, target, i + 1), list);
    }
}
