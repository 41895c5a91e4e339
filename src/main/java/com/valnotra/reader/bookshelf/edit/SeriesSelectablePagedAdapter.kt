/*
 * Shows series as selectable rows that can be filtered by title and sorted, with a button on each
 * selected row for editing its index. An AsyncListDiffer holds the displayed list, and bindItem
 * reads rows from it by position. Selection changes reach the listener as BookSeriesIndex
 * wrappers.
 */
package com.valnotra.reader.bookshelf.edit

import android.widget.Button
import androidx.core.view.isVisible
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.domain.model.book.BookSeriesIndex
import com.valnotra.reader.domain.model.series.Series
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import app.ItemSelectableItemBinding
import app.SelectableFilterAdapter
import common.TextNormalizer

class SeriesSelectablePagedAdapter(
    private val onSeriesSelectListener: OnSeriesSelectListener
) : SelectableFilterAdapter<Series>() {
    private val differ = AsyncListDiffer(
        this,
        object : DiffUtil.ItemCallback<Series>() {
            // Rows are matched only by localId.
            override fun areItemsTheSame(oldItem: Series, newItem: Series): Boolean {
                return oldItem.localId == newItem.localId
            }

            override fun areContentsTheSame(oldItem: Series, newItem: Series): Boolean {
                return oldItem.localId == newItem.localId
            }
        }
    )

    override fun getDiffer() = differ

    /**
     * Both the title and the query pass through TextNormalizer before a case-sensitive substring
     * check, which the base-class overload applies to each series.
     */
    override fun filterByQuery(list: List<Series>, query: String?): List<Series> {
        return filterByQuery(list, query) { series ->
            TextNormalizer.normalize(series.title).contains(
                TextNormalizer.normalize(query),
                ignoreCase = false
            )
        }
    }

    override fun bindItem(holder: ItemSelectableItemBinding, position: Int) {
        // Reads from the differ's current list, so the position must index that list; a null entry
        // throws here.
        val item = differ.currentList[position]!!
        val selected = selected(item)

        holder.nameTextView.text = item.title
        holder.selectCheckBox.isChecked = selected
        setupActionButton(holder.actionButton, item, position, selected)
    }

    override fun notifySelecting(items: List<Series>) {
        onSeriesSelectListener.onSeriesSelected(items.map { BookSeriesIndex(it) })
    }

    fun update(item: Series?, index: String?) {
        // A null series is ignored, so nothing is reselected.
        if (item == null) return
        // Store the new index on the already selected copy of this series
        selectedItems.find { it.externalId == item.externalId }?.index = index
        select(item)
    }

    private fun setupActionButton(
        actionButton: Button,
        item: Series,
        position: Int,
        selected: Boolean
    ) {
        with(actionButton) {
            isVisible = selected
            // Unselected rows only hide the button and get no click listener.
            if (!selected) return@with

            text = context.getString(R.string.bookshelf_series_update_index)
            // The click selects the row by item and position, then asks the listener to edit the
            // index.
            setOnClickListener {
                select(item, position)
                onSeriesSelectListener.onSeriesIndexUpdateClicked(item)
            }
        }
    }

    override fun sort(list: MutableList<Series>) {
        // Orders by title ignoring case, so "alpha" sorts before "Beta".
        list.sortWith { first, second -> first.title.compareTo(second.title, ignoreCase = true) }
    }
}
