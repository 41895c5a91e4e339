/*
 * Adapter base that merges incoming items with earlier ones and shows selected items ahead of
 * unselected ones. filterAndSort keeps adding items to a set for as long as the search query stays
 * the same, and empties the set when the query changes. It builds the list from the selected
 * items, then the remaining unselected ones, with each group filtered by the query. It hands the
 * list to the AsyncListDiffer and also notifies a full data change. The three-argument
 * filterByQuery keeps matching elements when a query is present and always returns a new list
 * sorted by the subclass.
 */
package app;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import androidx.recyclerview.widget.AsyncListDiffer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class SelectableFilterAdapter<T> extends SelectableListAdapter<T> {
    private final java.util.HashSet<T> allItems = new java.util.HashSet<>();
    private java.lang.String oldSearchQuery;

    @Override
    public void filterAndSort(List<? extends T> itemList, String searchQuery) {
        Intrinsics.checkNotNullParameter(itemList, "");
        // areEqual treats two nulls as equal, so switching between null queries keeps the
        // accumulated items.
        if (!Intrinsics.areEqual(this.oldSearchQuery, searchQuery)) {
            this.allItems.clear();
        }
        this.oldSearchQuery = searchQuery;
        // A HashSet collapses duplicates across calls, but its iteration order is undefined, so
        // ordering relies on the sort step.
        this.allItems.addAll(itemList);
        // Subtracting is skipped when nothing is selected. Otherwise, selected items are removed
        // so they do not appear twice.
        Set unselected = this.getSelectedItems().isEmpty()
                ? (Set) this.allItems
                : CollectionsKt.subtract((Iterable) this.allItems, (Iterable) this.getSelectedItems());
        AsyncListDiffer<T> differ = this.getDiffer();
        List combined = new ArrayList<>();
        combined.addAll(this.filterByQuery(CollectionsKt.toList((Iterable) this.getSelectedItems()), searchQuery));
        combined.addAll(this.filterByQuery(CollectionsKt.toList((Iterable) unselected), searchQuery));
        differ.submitList(combined);
        this.notifyDataSetChanged();
    }


    public final List<T> filterByQuery(List<? extends T> input, String query, Function1<? super T, Boolean> matches) {
        Intrinsics.checkNotNullParameter(input, "");
        Intrinsics.checkNotNullParameter(matches, "");
        CharSequence sequence = query;
        // A null or empty query keeps every input element, copied into a new mutable list before
        // sorting.
        if (sequence != null && sequence.length() != 0) {
            List byQuery = new ArrayList<>();
            for (T element : input) {
                if (matches.invoke(element).booleanValue()) {
                    byQuery.add(element);
                }
            }
            sort(byQuery);
            return byQuery;
        }
        List result = CollectionsKt.toMutableList(input);
        sort(result);
        return result;
    }

    /**
     * Implementations must sort the given mutable list in place, because callers return that same
     * list.
     */
    public abstract void sort(List<T> list);
}
