/*
 * Shows bookshelves as a checkable list and reports selection and search state to an
 * OnBookshelvesSelectListener. The AsyncListDiffer holds the displayed list, which bindItem reads
 * by position. filterAndSort runs the superclass logic, then tells the listener whether adding a
 * bookshelf makes sense.
 */
package com.valnotra.reader.bookshelf.edit

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import app.ItemSelectableItemBinding
import app.SelectableListAdapter
import common.TextNormalizer

class BookshelvesSelectableAdapter(
    private val onBookshelvesSelectListener: OnBookshelvesSelectListener
) : SelectableListAdapter<Bookshelf>() {

    private val differ: AsyncListDiffer<Bookshelf> =
        AsyncListDiffer(this,
            object : DiffUtil.ItemCallback<Bookshelf>() {
                override fun areItemsTheSame(oldItem: Bookshelf, newItem: Bookshelf): Boolean {
                    return oldItem.externalId == newItem.externalId
                }

                override fun areContentsTheSame(oldItem: Bookshelf, newItem: Bookshelf): Boolean {
                    // Contents are judged by externalId alone, so an item whose name changes but
                    // keeps its externalId counts as unchanged.
                    return oldItem.externalId == newItem.externalId
                }
            })

    override fun getDiffer() = differ

    /**
     * A null query skips filtering. An empty query matches every name, since any string contains
     * "". Both the name and the query are normalized, so query "Sci" matches name "sci-fi" if
     * normalization evens out case.
     */
    override fun filterByQuery(itemsList: List<Bookshelf>, searchQuery: String?): List<Bookshelf> {
        /** Returns all bookshelves sorted by name, or only those whose name contains the query when one is given */
        val filteredList = searchQuery?.let { query ->
            itemsList
                .filter { TextNormalizer.normalize(it.name).contains(TextNormalizer.normalize(query)) }
                .sortedBy { it.name }
        } ?: itemsList.sortedBy { it.name }

        return filteredList
    }

    override fun bindItem(holder: ItemSelectableItemBinding, position: Int) {
        with(differ.currentList[position]) {
            holder.nameTextView.text = name
            holder.selectCheckBox.apply {
                // this@with is the Bookshelf; a bare this here would be the CheckBox.
                isChecked = selected(this@with)
            }
        }
    }

    override fun filterAndSort(items: List<Bookshelf>, query: String?) {
        super.filterAndSort(items, query)

        // True only when nothing is listed and a query was typed. For example, query "zz" with no
        // matches gives true.
        onBookshelvesSelectListener.onAddBookshelfPossibilityChanged(
            differ.currentList.isNullOrEmpty() && !query.isNullOrEmpty(),
            query
        )
    }

    override fun notifySelecting(selected: List<Bookshelf>) {
        onBookshelvesSelectListener.onBookshelvesSelected(selected)
    }

    /**
     * Selects the first bookshelf, if there is one
     */
    fun selectFirst() {
        // On an empty list nothing is selected and no callback fires.
        if (!differ.currentList.isNullOrEmpty()) {
            differ.currentList.first().let {
                select(it)
            }
        }
    }
}
