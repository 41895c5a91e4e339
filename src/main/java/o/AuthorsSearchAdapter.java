/*
 * Keeps a growing pool of authors for the current search query and, on each new batch, rebuilds
 * the displayed list: selected authors first, then the unselected rest, each part filtered by
 * normalized name and sorted by name ignoring case. The rebuilt list goes to an AsyncListDiffer
 * that treats authors with equal names as the same item. bindItem reads rows from that differ's
 * current list and sets each checkbox from the selection state. notifySelecting hands the
 * selection list straight to the listener given to the constructor.
 */
package o;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.domain.model.book.BookAuthor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import app.ItemSelectableItemBinding;
import app.SelectableListAdapter;
import common.TextNormalizer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AuthorsSearchAdapter extends SelectableListAdapter<BookAuthor> {
    /**
     * Query from the previous filterAndSort call, null before the first one; areEqual counts null
     * against null as the same query, so the pool is kept.
     */
    private String currentQuery;
    /**
     * Union of every batch received under the current query; as a HashSet, repeated authors
     * collapse by BookAuthor equality.
     */
    private final HashSet<BookAuthor> loadedAuthors = new HashSet<>();
    private final SearchSelectionListener listener;
    private final AsyncListDiffer<BookAuthor> differ;

    public AuthorsSearchAdapter(SearchSelectionListener listener) {
        Intrinsics.checkNotNull(listener, "");
        this.listener = listener;
        DiffUtil.ItemCallback diffCallback = new AuthorDiffCallback();
        this.differ = new AsyncListDiffer<>((RecyclerView.Adapter) this, diffCallback);
    }

    @Override
    public final AsyncListDiffer<BookAuthor> getDiffer() {
        return this.differ;
    }

    @Override
    public final void filterAndSort(List list, String str) {
        Intrinsics.checkNotNull(list, "");
        // A different query starts a fresh set of results
        if (!Intrinsics.areEqual(this.currentQuery, str)) {
            this.loadedAuthors.clear();
        }
        this.currentQuery = str;
        this.loadedAuthors.addAll((Collection) list);
        // Removing selected authors from the pool keeps them from appearing twice, since they are
        // added separately below.
        Iterable remaining = getSelectedItems().isEmpty() ? this.loadedAuthors : CollectionsKt.subtract(this.loadedAuthors, (Iterable) getSelectedItems());
        AsyncListDiffer<BookAuthor> differ = getDiffer();
        List collection = new ArrayList();
        // Selected authors are listed first, followed by the rest
        collection.addAll(filterByQuery(CollectionsKt.toList((Iterable) getSelectedItems()), str));
        // Example: pool {Bo, al, Cy}, selected {Cy}, empty query gives [Cy, al, Bo], because the
        // rest sort case-insensitively.
        collection.addAll(filterByQuery(CollectionsKt.toList(remaining), str));
        differ.submitList(collection);
        // The diff callback compares names only, so a changed checkbox state alone would not
        // rebind a row; the full refresh covers that.
        notifyDataSetChanged();
    }

    @Override
    public final List filterByQuery(List list, String str) {
        Intrinsics.checkNotNull(list, "");
        // Null or empty query: nothing is filtered, only a sorted copy is returned, so the
        // caller's list is not reordered.
        if (str == null || str.length() == 0) {
            List authors = CollectionsKt.toMutableList((Collection) list);
            Intrinsics.checkNotNull(authors, "");
            // Null names compare as the empty string, so unnamed authors sort ahead of named ones.
            Function2 byName = (Function2<BookAuthor, BookAuthor, Integer>) (first, second) -> {
                String name = first.getName();
                if (name == null) {
                    name = "";
                }
                String name2 = second.getName();
                if (name2 == null) {
                    name2 = "";
                }
                Intrinsics.checkNotNull(name, "");
                Intrinsics.checkNotNull(name2, "");
                return name.compareToIgnoreCase(name2);
            };
            CollectionsKt.sortWith(authors, (o1, o2) -> ((Number) byName.invoke(o1, o2)).intValue());
            return authors;
        }
        List found = new ArrayList();
        for (BookAuthor next : (List<BookAuthor>) list) {
            // An author matches when the normalized query occurs inside the normalized name; the
            // comparison after normalization is case-sensitive.
            if (StringsKt.contains((CharSequence) TextNormalizer.normalize(next.getName()), (CharSequence) TextNormalizer.normalize(str), false)) {
                found.add(next);
            }
        }
        List<BookAuthor> matches = (List) found;
        Intrinsics.checkNotNull(matches, "");
        Function2 byName = (Function2<BookAuthor, BookAuthor, Integer>) (first, second) -> {
            String name = first.getName();
            if (name == null) {
                name = "";
            }
            String name2 = second.getName();
            if (name2 == null) {
                name2 = "";
            }
            Intrinsics.checkNotNull(name, "");
            Intrinsics.checkNotNull(name2, "");
            return name.compareToIgnoreCase(name2);
        };
        // Matches use the same name order as the unfiltered case.
        CollectionsKt.sortWith(matches, (o1, o2) -> ((Number) byName.invoke(o1, o2)).intValue());
        return matches;
    }

    @Override
    public final void notifySelecting(List list) {
        Intrinsics.checkNotNull(list, "");
        this.listener.onSearchAuthorsSelected(list);
    }

    @Override
    public final void bindItem(ItemSelectableItemBinding holder, int i) {
        Intrinsics.checkNotNull(holder, "");
        // Position i indexes the differ's current list, which may lag the latest submitList until
        // its diff is applied.
        BookAuthor bookAuthor = getDiffer().getCurrentList().get(i);
        holder.nameTextView.setText(bookAuthor.getName());
        CompoundButton selectCheckBox = holder.selectCheckBox;
        Intrinsics.checkNotNull(bookAuthor);
        // The checkbox mirrors whether this author is in the current selection.
        selectCheckBox.setChecked(selected(bookAuthor));
    }

    /** Treats two authors as the same item and content when their names match. */
    public static final class AuthorDiffCallback extends DiffUtil.ItemCallback {
        AuthorDiffCallback() {}

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            BookAuthor bookAuthor = (BookAuthor) oldItem;
            BookAuthor bookAuthor2 = (BookAuthor) newItem;
            Intrinsics.checkNotNull(bookAuthor, "");
            Intrinsics.checkNotNull(bookAuthor2, "");
            String name = bookAuthor.getName();
            if (name == null) {
                name = "";
            }
            String name2 = bookAuthor2.getName();
            if (name2 == null) {
                name2 = "";
            }
            // Both callbacks give the same answer, so two distinct authors with one name count as
            // a single item, and null names equal empty ones.
            return name.contentEquals(name2);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            BookAuthor bookAuthor = (BookAuthor) oldItem;
            BookAuthor bookAuthor2 = (BookAuthor) newItem;
            Intrinsics.checkNotNull(bookAuthor, "");
            Intrinsics.checkNotNull(bookAuthor2, "");
            String name = bookAuthor.getName();
            if (name == null) {
                name = "";
            }
            String name2 = bookAuthor2.getName();
            if (name2 == null) {
                name2 = "";
            }
            return name.contentEquals(name2);
        }
    }
}
