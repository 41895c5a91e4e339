/*
 * Supplies SelectableFilterAdapter with the parts that are specific to categories: a differ keyed
 * on names, query matching, sorting by name, row binding, and where selections are sent.
 * Categories are identified by name alone.
 */
package o;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import com.valnotra.reader.domain.model.book.BookCategory;

import java.util.List;

import app.ItemSelectableItemBinding;
import app.SelectableFilterAdapter;
import common.TextNormalizer;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * The search filters' categories with checkboxes, selected ones first; every selection change goes
 * to the filters dialog.
 */
public final class CategoriesAdapter extends SelectableFilterAdapter<BookCategory> {
    private final SearchSelectionListener listener;
    /**
     * Both checks compare names only. A category whose other fields change while its name stays
     * the same is therefore not redrawn, and two categories that share a name count as the same
     * item.
     */
    private final AsyncListDiffer<BookCategory> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<BookCategory>() {
        @Override
        public boolean areItemsTheSame(BookCategory oldItem, BookCategory newItem) {
            return oldItem.getName().contentEquals(newItem.getName());
        }

        @Override
        public boolean areContentsTheSame(BookCategory oldItem, BookCategory newItem) {
            return oldItem.getName().contentEquals(newItem.getName());
        }
    });

    public CategoriesAdapter(SearchSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public AsyncListDiffer<BookCategory> getDiffer() {
        return this.differ;
    }

    @Override
    public List filterByQuery(List categories, String query) {
        // Both the name and the query go through TextNormalizer before the contains test, which
        // runs with ignoreCase set to false.
        return filterByQuery(categories, query, category -> StringsKt.contains(TextNormalizer.normalize(category.getName()), TextNormalizer.normalize(query), false));
    }

    @Override
    public void notifySelecting(List categories) {
        // Each call passes the listener the selection list it was given.
        this.listener.onSearchCategoriesSelected(categories);
    }

    @Override
    public void sort(List<BookCategory> categories) {
        // Sorts the list in place by name, ignoring case, so "apple" comes before "Banana".
        CollectionsKt.sortWith(categories, (first, second) -> first.getName().compareToIgnoreCase(second.getName()));
    }

    @Override
    public void bindItem(ItemSelectableItemBinding holder, int position) {
        BookCategory category = getDiffer().getCurrentList().get(position);
        holder.nameTextView.setText(category.getName());
        holder.selectCheckBox.setChecked(selected(category));
    }
}
