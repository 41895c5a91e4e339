/*
 * Bundles an old item list, a new item list and the diff result computed between them into one
 * value.
 */
package app;

import java.util.List;

public final class DiffUpdate {
    final DiffCalculator.Result diffResult;
    final List<? extends DiffItem<?>> newItems;
    final List<? extends DiffItem<?>> oldItems;

    /**
     * The first list is stored as the old items and the second as the new ones, so callers must
     * pass them in that order.
     */
    DiffUpdate(List<? extends DiffItem<?>> list, List<? extends DiffItem<?>> list2, DiffCalculator.Result diffResult) {
        this.oldItems = list;
        this.newItems = list2;
        this.diffResult = diffResult;
    }
}
