/*
 * Shows book tags as checkable rows, filters them by a query, sorts them by name and passes
 * selections to a listener. A list differ holds the rows currently shown and treats two tags as
 * the same, with the same contents, whenever their names match. After each filter pass the adapter
 * tells the listener whether the query could become a new tag. Rows read both their text and their
 * checked state from the differ's current list.
 */
package com.valnotra.reader.bookshelf.edit;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.domain.model.book.BookTag;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import o.ViewCompatExternalSyntheticLambda0;
import o.WindowInsetsCompatBuilderImpl20;
import o.getPaddingRight;
import o.immediateConnect;
import o.isShowingHintText;
import o.setMinHeight;
import o.setSwitchTypeface;
import o.setThumbTintList;

public final class TagsSelectableAdapter extends immediateConnect {
    private final OnTagsSelectListener onTagsSelectListener;
    private final setSwitchTypeface<BookTag> differ;

    @Override
    public final setSwitchTypeface<BookTag> getDiffer() {
        return this.differ;
    }

    public TagsSelectableAdapter(final OnTagsSelectListener onTagsSelectListener) {
        super();
        WindowInsetsCompatBuilderImpl20.asInterface(onTagsSelectListener, "");
        this.onTagsSelectListener = onTagsSelectListener;
        // Items and contents use the same name test, so a tag whose name is unchanged counts as
        // unchanged even if its other fields differ, and its row is not redrawn.
        this.differ = new setSwitchTypeface<>((RecyclerView.getDefaultImpl)this, (setThumbTintList.asBinder)new setThumbTintList.asBinder<BookTag>() {
            @Override
            public final boolean areItemsTheSame(final BookTag bookTag, final BookTag bookTag2) {
                WindowInsetsCompatBuilderImpl20.asInterface(bookTag, "");
                WindowInsetsCompatBuilderImpl20.asInterface(bookTag2, "");
                // Compares characters, not references, so two distinct tag objects with equal
                // names match.
                return bookTag.getName().contentEquals((CharSequence)bookTag2.getName());
            }
            
            @Override
            public final boolean areContentsTheSame(final BookTag bookTag, final BookTag bookTag2) {
                WindowInsetsCompatBuilderImpl20.asInterface(bookTag, "");
                WindowInsetsCompatBuilderImpl20.asInterface(bookTag2, "");
                return bookTag.getName().contentEquals((CharSequence)bookTag2.getName());
            }
        });
    }
    
    @Override
    public final void filterAndSort(final List list, final String s) {
        WindowInsetsCompatBuilderImpl20.asInterface(list, "");
        // The check below reads the differ's list after this call, so it sees whatever the
        // superclass call left there.
        super.filterAndSort(list, s);
        final OnTagsSelectListener onTagsSelectListener = this.onTagsSelectListener;
        final Collection collection = (Collection)this.getDiffer().getDefaultImpl();
        final CharSequence charSequence = s;
        // A new tag can be added only when a non-empty query matches no existing tag
        final boolean onAddTagPossibilityChanged = (collection == null || collection.isEmpty())
                && charSequence != null && charSequence.length() != 0;
        // For example, the query "sci" with no matching rows gives true, while a null or empty
        // query always gives false, even when nothing is shown.
        onTagsSelectListener.onAddTagPossibilityChanged(onAddTagPossibilityChanged, s);
    }
    
    @Override
    public final List filterByQuery(final List list, final String s) {
        WindowInsetsCompatBuilderImpl20.asInterface(list, "");
        Collection collection;
        // A null query keeps every tag, which are still sorted below; an empty string goes through
        // the per-tag test instead.
        if (s == null) {
            collection = list;
        }
        else {
            final AbstractCollection<BookTag> abstractCollection = new ArrayList<BookTag>();
            for (final BookTag bookTag : (List<BookTag>)list) {
                // The tag name and the query both pass through the same helper before the test
                // runs, so they are compared in the same form.
                if (isShowingHintText.asBinder((CharSequence)getPaddingRight.getDefaultImpl(bookTag.getName()),
                        (CharSequence)getPaddingRight.getDefaultImpl(s), false)) {
                    abstractCollection.add(bookTag);
                }
            }
            collection = abstractCollection;
        }
        // Sorts by name, with null names first
        final Comparator<Object> comparator = new Comparator<Object>() {
            @Override
            public final int compare(Object o, Object o2) {
                final Comparable name = (Comparable)((BookTag)o).getName();
                final Comparable name2 = (Comparable)((BookTag)o2).getName();
                // This identity check also returns 0 when both names are null, before the null
                // ordering below; for example, null against "a" gives -1.
                if (name == name2) {
                    return 0;
                }
                if (name == null) {
                    return -1;
                }
                if (name2 == null) {
                    return 1;
                }
                return name.compareTo(name2);
            }
        };
        return ViewCompatExternalSyntheticLambda0.asInterface((Iterable)collection, (Comparator)comparator);
    }
    
    @Override
    public final void bindItem(final setMinHeight holder, final int position) {
        WindowInsetsCompatBuilderImpl20.asInterface(holder, "");
        // The position indexes the differ's current list, so it must be below that list's size.
        final BookTag bookTag = (BookTag)this.getDiffer().getDefaultImpl().get(position);
        holder.getDefaultImpl.setText((CharSequence)bookTag.getName());
        final CompoundButton onTransact = holder.onTransact;
        WindowInsetsCompatBuilderImpl20.e1(bookTag, "");
        // The checked state is set on every bind, so a recycled row never keeps the previous tag's
        // check mark.
        onTransact.setChecked(this.selected(bookTag));
    }
    
    @Override
    public final void notifySelecting(final List list) {
        WindowInsetsCompatBuilderImpl20.asInterface(list, "");
        // The list is forwarded to the listener unchanged.
        this.onTagsSelectListener.onTagsSelected(list);
    }
}
