/*
 * Shows book tags as a checkable, filterable list held in an AsyncListDiffer that matches tags by
 * name. filterByQuery supplies a name-contains test, sort orders tags by name ignoring case, and
 * bindItem draws each row with its checked state. After each filter pass, filterAndSort tells the
 * listener whether a new tag may be created.
 */
package com.valnotra.reader.bookshelf.edit;

import android.widget.CompoundButton;

import com.valnotra.reader.domain.model.book.BookTag;

import java.util.List;

import androidx.recyclerview.widget.AsyncListDiffer;

import app.ItemSelectableItemBinding;
import app.SelectableFilterAdapter;
import common.TextNormalizer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TagsSelectablePagedAdapter extends SelectableFilterAdapter<BookTag> {
	public static final int $stable = 8;
	/**
	 * Gets the selected tags and the create-tag flag.
	 */
	private final OnTagsSelectListener onTagsSelectListener;
	/**
	 * Bound to this adapter, so the list updates it computes are dispatched to it.
	 */
	private final AsyncListDiffer<BookTag> differ = new AsyncListDiffer<>(this, new TagsSelectablePagedAdapter$differ$1());

	public TagsSelectablePagedAdapter(OnTagsSelectListener onTagsSelectListener) {
		super();
		Intrinsics.checkNotNullParameter(onTagsSelectListener, "");
		this.onTagsSelectListener = onTagsSelectListener;
	}

	@Override
	public AsyncListDiffer<BookTag> getDiffer() {
		return differ;
	}

	@Override
	public List filterByQuery(List list, final String query) {
		Intrinsics.checkNotNullParameter(list, "");
		// The tag name and the query both go through TextNormalizer before a contains test with
		// ignoreCase false.
		return filterByQuery(list, query, tag -> {
			Intrinsics.checkNotNullParameter(tag, "");
			return StringsKt.contains((CharSequence) TextNormalizer.normalize(tag.getName()), (CharSequence) TextNormalizer.normalize(query), false);
		});
	}

	@Override
	public void filterAndSort(List<? extends BookTag> list, String query) {
		Intrinsics.checkNotNullParameter(list, "");
		// Must run first because the check below reads the differ's current list; e.g. query "zz"
		// matching nothing reports true, while an empty query reports false.
		super.filterAndSort(list, query);
		// Creating a new tag is possible only when nothing matches a non-empty query
		this.onTagsSelectListener.onAddTagPossibilityChanged(getDiffer().getCurrentList().isEmpty() && !(query == null || query.length() == 0), query);
	}

	@Override
	public void notifySelecting(List list) {
		Intrinsics.checkNotNullParameter(list, "");
		this.onTagsSelectListener.onTagsSelected(list);
	}

	@Override
	public void sort(List list) {
		Intrinsics.checkNotNullParameter(list, "");
		// Tags are ordered by name, ignoring case
		Function2 compareNames = (Function2<BookTag, BookTag, Integer>) (left, right) -> {
			String leftName = left.getName();
			String rightName = right.getName();
			Intrinsics.checkNotNullParameter((Object) leftName, "");
			Intrinsics.checkNotNullParameter((Object) rightName, "");
			return leftName.compareToIgnoreCase(rightName);
		};
		// Sorts in place and stably, so "Art" and "art" keep their input order.
		CollectionsKt.sortWith(list, (o1, o2) -> ((Number) compareNames.invoke(o1, o2)).intValue());
	}

	@Override
	public void bindItem(ItemSelectableItemBinding holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "");
		BookTag bookTag = getDiffer().getCurrentList().get(position);
		holder.nameTextView.setText((CharSequence) bookTag.getName());
		CompoundButton selectCheckBox = holder.selectCheckBox;
		Intrinsics.checkNotNull(bookTag);
		// The checkbox mirrors selected() for this tag on every bind.
		selectCheckBox.setChecked(selected(bookTag));
	}
}
