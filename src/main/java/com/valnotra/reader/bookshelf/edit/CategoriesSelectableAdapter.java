/*
 * Shows book categories as names with checkboxes and reports check changes to a listener. The
 * current items live in an AsyncListDiffer driven by CategoryDiffCallback. bindItem reads from the
 * differ's current list, so a position refers to the last list the differ applied. filterByQuery
 * turns a full category list and an optional query into the list to show, sorted by name.
 */
package com.valnotra.reader.bookshelf.edit;

import com.valnotra.reader.domain.model.book.BookCategory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import androidx.recyclerview.widget.AsyncListDiffer;

import app.ItemSelectableItemBinding;
import app.SelectableListAdapter;
import common.TextNormalizer;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class CategoriesSelectableAdapter extends SelectableListAdapter<BookCategory> {
    public static final int $stable = 8;
    private final AsyncListDiffer<BookCategory> differ = new AsyncListDiffer<>(this, new CategoryDiffCallback());
    private final OnCategoriesSelectListener onCategoriesSelectListener;

    @Override
    public AsyncListDiffer<BookCategory> getDiffer() {
        return this.differ;
    }

    public CategoriesSelectableAdapter(OnCategoriesSelectListener onCategoriesSelectListener) {
        this.onCategoriesSelectListener = onCategoriesSelectListener;
    }

    @Override
    public void bindItem(ItemSelectableItemBinding holder, int position) {
        BookCategory bookCategory = getDiffer().getCurrentList().get(position);
        holder.nameTextView.setText(bookCategory.getName());
        // The checkbox state comes from the base class's selection, not from the category object.
        holder.selectCheckBox.setChecked(selected(bookCategory));
    }

    @Override
    public void notifySelecting(List list) {
        // In the fragment, this listener updates the categories of the book being edited.
        this.onCategoriesSelectListener.onCategoriesSelected(list);
    }

    @Override
    public List<BookCategory> filterByQuery(List list, String query) {
        // A null query keeps every category, ordered by name.
        if (query == null) {
            return CollectionsKt.sortedWith((Iterable) list, (Comparator) new CategoryNameComparatorFirst());
        }
        Collection<BookCategory> arrayList = new ArrayList<>();
        for (BookCategory category : (List<BookCategory>) list) {
            // Name and query both pass through TextNormalizer, then the match is case-sensitive
            // because ignoreCase is false. Any case folding therefore comes only from the
            // normalizer.
            if (StringsKt.contains((CharSequence) TextNormalizer.normalize(category.getName()), (CharSequence) TextNormalizer.normalize(query), false)) {
                arrayList.add(category);
            }
        }
        return CollectionsKt.sortedWith((Iterable) arrayList, (Comparator) new CategoryNameComparatorSecond());
    }
}
