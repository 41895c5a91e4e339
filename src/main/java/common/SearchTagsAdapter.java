/*
 * Adapter for a selectable list of book tags in search. An AsyncListDiffer holds the current list
 * and compares tags by name. Queries keep tags whose normalized name contains the normalized
 * query. Sorting orders tags by name, ignoring case. Selections go to the listener. Each bound row
 * shows a tag's name and whether it is selected.
 */
package common;

import com.valnotra.reader.domain.model.book.BookTag;

import java.util.List;

import androidx.recyclerview.widget.AsyncListDiffer;

import app.ItemSelectableItemBinding;
import app.SelectableFilterAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import o.SearchSelectionListener;

public final class SearchTagsAdapter extends SelectableFilterAdapter<BookTag> {
    private final AsyncListDiffer<BookTag> differ;
    private final SearchSelectionListener listener;

    public SearchTagsAdapter(SearchSelectionListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "");
        this.listener = listener;
        // The differ owns the displayed list. bindItem reads positions from it, so updates must go
        // through the differ.
        this.differ = new AsyncListDiffer<>(this, new SearchTagsAdapter$TagDiffCallback());
    }

    @Override
    public AsyncListDiffer<BookTag> getDiffer() {
        return this.differ;
    }

    @Override
    public List filterByQuery(List tags, String query) {
        Intrinsics.checkNotNullParameter(tags, "");
        return filterByQuery(tags, query, tag -> {
            Intrinsics.checkNotNullParameter(tag, "");
            // Passing false means case is not ignored here. Any case folding depends on what
            // TextNormalizer.normalize returns for both strings.
            return StringsKt.contains((CharSequence) TextNormalizer.normalize(tag.getName()), (CharSequence) TextNormalizer.normalize(query), false);
        });
    }

    @Override
    public void notifySelecting(List tags) {
        Intrinsics.checkNotNullParameter(tags, "");
        // The adapter does no further work on a selection; it only forwards the list to the
        // listener.
        this.listener.onSearchTagsSelected(tags);
    }

    @Override
    public void sort(List tags) {
        Intrinsics.checkNotNullParameter(tags, "");
        Function2 byName = (Function2<BookTag, BookTag, Integer>) (o1, o2) -> {
            String name = o1.getName();
            String name2 = o2.getName();
            Intrinsics.checkNotNullParameter(name, "");
            Intrinsics.checkNotNullParameter(name2, "");
            // Compares while ignoring case, so "apple" comes before "Banana", even though "B"
            // sorts before "a" in a plain compareTo.
            return name.compareToIgnoreCase(name2);
        };
        // Sorts the passed list in place, so the caller's own list is reordered. Tags whose names
        // are equal apart from case keep their relative order.
        CollectionsKt.sortWith(tags, (o1, o2) -> (Integer) byName.invoke(o1, o2));
    }

    @Override
    public void bindItem(ItemSelectableItemBinding holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "");
        // The position must be a valid index into the differ's current list.
        BookTag tag = getDiffer().getCurrentList().get(position);
        holder.nameTextView.setText(tag.getName());
        Intrinsics.checkNotNull(tag);
        // The checkbox is set on every bind. A recycled row therefore never keeps the checked
        // state of the tag it showed before.
        holder.selectCheckBox.setChecked(selected(tag));
    }
}
