/*
 * Shows series as checkable rows, filtered by title and sorted by title, with AsyncListDiffer
 * matching rows by localId. Binding reads each row's selection from the base adapter. Only checked
 * rows show an action button, which selects the series and asks the listener to edit its index.
 * Selection changes reach the listener as BookSeriesIndex wrappers.
 */
package com.valnotra.reader.bookshelf.edit

import android.widget.Button
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.domain.model.book.BookSeriesIndex
import com.valnotra.reader.domain.model.series.Series

class SeriesSelectableAdapter(
    private val onSeriesSelectListener: OnSeriesSelectListener,
) : SelectableAdapter<Series, SeriesSelectableAdapter>() {
    override val differ = AsyncListDiffer(
        this as RecyclerView.Adapter<*>,
        object : DiffUtil.ItemCallback<Series>() {
            override fun areItemsTheSame(oldItem: Series, newItem: Series): Boolean = oldItem.localId == newItem.localId

            override fun areContentsTheSame(oldItem: Series, newItem: Series): Boolean = oldItem.localId == newItem.localId
        },
    )

    override fun filterByQuery(
        currentList: List<Series>,
        query: String?,
    ): List<Series> {
        // A null query keeps every series; both branches sort by title, so the order stays the
        // same with or without filtering.
        if (query == null) return currentList.sortedBy { it.title }
        // Title and query are normalized the same way before matching
        return currentList.filter { it.title.normalized().contains(query.normalized()) }.sortedBy { it.title }
    }

    override fun bindItem(
        holder: ViewHolder,
        position: Int,
    ) {
        // The position indexes the differ's current list, so the bound row always matches what the
        // differ last published.
        with(differ.currentList[position]) {
            val isChecked = selected(this)
            holder.name.text = title
            holder.layoutCheckbox.isChecked = isChecked

            holder.actionButton.setupActionButton(this, position, isChecked)
        }
    }

    override fun notifySelecting(selectedItems: List<Series>) {
        onSeriesSelectListener.onSeriesSelected(
            selectedItems.map { BookSeriesIndex(it) },
        )
    }

    fun update(
        series: Series?,
        value: String?,
    ) {
        // A null series does nothing. The match is by externalId, not localId; if no selected item
        // matches, only select runs.
        series ?: return
        selectedItems.firstOrNull { it.externalId == series.externalId }?.let {
            it.index = value
        }
        select(series)
    }

    private fun Button.setupActionButton(
        series: Series,
        position: Int,
        isSelected: Boolean,
    ) {
        // The listener is set only when the row is checked; a recycled row that is now unchecked
        // keeps its old listener but is hidden.
        isVisible = isSelected
        if (isSelected) {
            text = context.getString(R.string.bookshelf_series_update_index)
            setOnClickListener {
                select(series, position)
                onSeriesSelectListener.onSeriesIndexUpdateClicked(series)
            }
        }
    }
}
