package common;

import com.valnotra.reader.domain.model.book.BookTag;

import java.util.List;

public final class SearchTagsAdapter extends SelectableListAdapter {
    private final ListDiffer<BookTag> differ;
    private final SearchTagsListener listener;

    public SearchTagsAdapter(SearchTagsListener listener) {
        NullChecks.checkParameter(listener, "");
        super();
        this.listener = listener;
        this.differ = new ListDiffer<>(this, new SearchTagsAdapter$TagDiffCallback());
    }

    @Override
    public ListDiffer<BookTag> getDiffer() {
        return this.differ;
    }

    @Override
    public List filterByQuery(List tags, String query) {
        NullChecks.checkParameter(tags, "");
        return filterByQuery(tags, query, tag -> {
            NullChecks.checkParameter(tag, "");
            // Name and query go through the same normalization, so a match does not depend on
            // their raw forms.
            return TextSearch.contains((CharSequence) TextNormalizer.normalize(tag.getName()), (CharSequence) TextNormalizer.normalize(query), false);
        });
    }

    @Override
    public void notifySelecting(List tags) {
        NullChecks.checkParameter(tags, "");
        // Forwards the selected tags to the listener unchanged.
        this.listener.onSearchTagsSelected(tags);
    }

    @Override
    public void sort(List tags) {
        NullChecks.checkParameter(tags, "");
        // Orders tags by name ignoring case; a null name fails the parameter check.
        BinaryFunction book = (BinaryFunction<BookTag, BookTag, Integer>) (o1, o2) -> {
            String name = o1.getName();
            String name2 = o2.getName();
            NullChecks.checkParameter(name, "");
            NullChecks.checkParameter(name2, "");
            return name.compareToIgnoreCase(name2);
        };
        ListSorting.sortWith(tags, (o1, o2) -> (Integer) book.invoke(o1, o2));
    }

    @Override
    public void bindItem(TagViewHolder holder, int position) {
        NullChecks.checkParameter(holder, "");
        // Position indexes the differ's current list, which may be the filtered one.
        BookTag tag = getDiffer().getItems().get(position);
        holder.nameTextView.setText((CharSequence) tag.getName());
        NullChecks.checkNotNull(tag);
        // The checkbox follows the adapter's selection state for this tag.
        holder.selectCheckBox.setChecked(selected(tag));
    }
}
