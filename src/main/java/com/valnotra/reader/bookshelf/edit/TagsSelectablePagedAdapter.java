package com.valnotra.reader.bookshelf.edit;

import android.widget.CompoundButton;

import com.valnotra.reader.domain.model.book.BookTag;

import java.util.List;

import shared.BinaryFunction;
import shared.ListDiffer;
import shared.ListSorting;
import shared.NullChecks;
import shared.SelectableItemHolder;
import shared.SelectablePagedAdapter;
import shared.TextMatcher;
import shared.TextNormalizer;

public final class TagsSelectablePagedAdapter extends SelectablePagedAdapter {
	public static final int $stable = 8;
	private final OnTagsSelectListener onTagsSelectListener;
	/**
	 * The differ matches tags by name, so two tags with the same name count as one item.
	 */
	private final ListDiffer<BookTag> differ = new ListDiffer<>(this, new TagsSelectablePagedAdapter$differ$1());

	public TagsSelectablePagedAdapter(OnTagsSelectListener onTagsSelectListener) {
		super();
		NullChecks.checkNotNull(onTagsSelectListener, "");
		this.onTagsSelectListener = onTagsSelectListener;
	}

	@Override
	public ListDiffer<BookTag> getDiffer() {
		return differ;
	}

	@Override
	public List filterByQuery(List list, final String query) {
		NullChecks.checkNotNull(list, "");
		// Name and query go through the same normalization, so the substring test compares like
		// with like.
		return filterByQuery(list, query, tag -> {
			NullChecks.checkNotNull(tag, "");
			return TextMatcher.contains((CharSequence) TextNormalizer.normalize(tag.getName()), (CharSequence) TextNormalizer.normalize(query), false);
		});
	}

	@Override
	public void filterAndSort(List list, String query) {
		NullChecks.checkNotNull(list, "");
		// The emptiness check below reads the differ after this call; the query is passed on even
		// when creation is not possible, and may be null or empty.
		super.filterAndSort(list, query);
		// Creating a new tag is possible only when nothing matches a non-empty query
		this.onTagsSelectListener.onAddTagPossibilityChanged(getDiffer().getCurrentList().isEmpty() && !(query == null || query.length() == 0), query);
	}

	@Override
	public void notifySelecting(List list) {
		NullChecks.checkNotNull(list, "");
		this.onTagsSelectListener.onTagsSelected(list);
	}

	@Override
	public void sort(List list) {
		NullChecks.checkNotNull(list, "");
		// Tags are ordered by name, ignoring case
		BinaryFunction compareNames = (BinaryFunction<BookTag, BookTag, Integer>) (left, right) -> {
			String leftName = left.getName();
			String rightName = right.getName();
			// A tag without a name throws here instead of being sorted.
			NullChecks.checkNotNull((Object) leftName, "");
			NullChecks.checkNotNull((Object) rightName, "");
			return leftName.compareToIgnoreCase(rightName);
		};
		// Names that differ only in case compare as equal, e.g. "Art" against "art" gives 0.
		ListSorting.sortWith(list, (o1, o2) -> ((Number) compareNames.invoke(o1, o2)).intValue());
	}

	@Override
	public void bindItem(SelectableItemHolder holder, int position) {
		NullChecks.checkNotNull(holder, "");
		// position indexes the differ's current list, not the list given to filterAndSort.
		BookTag bookTag = getDiffer().getCurrentList().get(position);
		holder.nameTextView.setText((CharSequence) bookTag.getName());
		CompoundButton selectCheckBox = holder.selectCheckBox;
		NullChecks.requireNotNull(bookTag);
		// Set on every bind, because holders are reused across positions.
		selectCheckBox.setChecked(selected(bookTag));
	}
}
