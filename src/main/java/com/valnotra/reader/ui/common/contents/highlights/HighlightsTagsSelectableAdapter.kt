package com.valnotra.reader.ui.common.contents.highlights

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import app.ItemSelectableItemBinding
import app.SelectableListAdapter
import com.valnotra.common.model.BookHighlightTag

/**
 * Highlight tags with checkboxes, like the book tags' selectable adapter: reports the checked tags
 * and whether the query could become a new tag.
 */
class HighlightsTagsSelectableAdapter(
    private val onTagsSelectListener: OnBookHighlightsTagsSelectListener
) : SelectableListAdapter<BookHighlightTag>() {

    private val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<BookHighlightTag>() {
        override fun areItemsTheSame(oldItem: BookHighlightTag, newItem: BookHighlightTag) = oldItem.name == newItem.name
        override fun areContentsTheSame(oldItem: BookHighlightTag, newItem: BookHighlightTag) = oldItem.name == newItem.name
    })

    override fun getDiffer(): AsyncListDiffer<BookHighlightTag> = differ

    override fun filterAndSort(highlightsTags: List<BookHighlightTag>, searchQuery: String?) {
        super.filterAndSort(highlightsTags, searchQuery)
        // A new tag can be added only when a non-empty query matches no existing tag.
        val matches = filterByQuery(highlightsTags + selectedItems, searchQuery)
        onTagsSelectListener.onAddTagPossibilityChanged(matches.isEmpty() && !searchQuery.isNullOrEmpty(), searchQuery)
    }

    override fun filterByQuery(list: List<BookHighlightTag>, query: String?): List<BookHighlightTag> =
        (if (query == null) list else list.filter { it.name.contains(query, ignoreCase = true) }).sortedBy { it.name }

    override fun bindItem(item: ItemSelectableItemBinding, position: Int) {
        val tag = differ.currentList[position]
        item.nameTextView.text = tag.name
        item.selectCheckBox.isChecked = selected(tag)
    }

    override fun notifySelecting(selectedItems: List<BookHighlightTag>) {
        onTagsSelectListener.onTagsSelected(selectedItems)
    }
}
