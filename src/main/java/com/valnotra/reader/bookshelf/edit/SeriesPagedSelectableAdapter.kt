/*
 * Builds the rows of a selectable series list. Each page of series passed to filterAndSort is
 * added to a set that builds up across calls, and the set is emptied whenever the search query
 * changes. Selected series come first and the rest follow, each part filtered by the query and
 * sorted by title. The combined list goes to differ, and bindItem reads its rows back from differ.
 * A selected row shows a button that reports its series to onSeriesSelectListener.
 */
package com.valnotra.reader.bookshelf.edit

import android.view.View
import android.widget.Button
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.domain.model.book.BookSeriesIndex
import com.valnotra.reader.domain.model.series.Series
import o.getPaddingRight
import o.immediateConnect
import o.isShowingHintText
import o.setMinHeight
import o.setSwitchTypeface
import o.setThumbTintList

class SeriesPagedSelectableAdapter(
    private val onSeriesSelectListener: OnSeriesSelectListener,
) : immediateConnect<Series>() {

    /**
     * A series that arrives twice, judged by Series equality, is kept only once, so loading the
     * same page again adds no duplicate rows.
     */
    private val allSeries = HashSet<Series>()
    private var oldSearchQuery: String? = null

    override val differ: setSwitchTypeface<Series> =
        setSwitchTypeface(
            this,
            object : setThumbTintList.asBinder<Series>() {
                // Both checks compare only localId. A series whose title or index changed under
                // the same localId counts as unchanged, but notifyDataSetChanged later rebinds
                // every row anyway.
                override fun areItemsTheSame(listItem: Series, paramsItem: Series): Boolean {
                    return listItem.localId == paramsItem.localId
                }

                override fun areContentsTheSame(listItem: Series, paramsItem: Series): Boolean {
                    return listItem.localId == paramsItem.localId
                }
            },
        )

    // Selected series are listed first, followed by the remaining ones.
    override fun filterAndSort(newItems: List<Series>, searchQuery: String?) {
        // A new query drops the series gathered under the old one. On the first call, a null query
        // equals the initial null, so nothing is cleared.
        if (oldSearchQuery != searchQuery) {
            allSeries.clear()
        }
        oldSearchQuery = searchQuery

        allSeries.addAll(newItems)

        val selectedItems = getSelectedItems()
        // With nothing selected the set is used directly; otherwise a copy without the selected
        // series is used, so no series is listed twice.
        val itemsToDisplay =
            if (selectedItems.isEmpty()) {
                allSeries
            } else {
                val others = allSeries.toMutableSet()
                others.removeAll(selectedItems)
                others
            }

        val items = ArrayList<Series>()
        // Selected series are listed even if they are not in any loaded page. For example, with
        // {A, B, C} loaded, B selected and no query, the order is B, A, C.
        items.addAll(filterByQuery(selectedItems.toList(), searchQuery))
        items.addAll(filterByQuery(itemsToDisplay.toList(), searchQuery))

        differ.asInterface(items)

        notifyDataSetChanged()
    }

    override fun filterByQuery(source: List<Series>, searchQuery: String?): List<Series> {
        // Both branches return a new sorted list and leave source unchanged.
        if (searchQuery.isNullOrEmpty()) {
            return ArrayList(source).also { sort(it) }
        } else {
            return source.filterTo(ArrayList()) { series ->
                isShowingHintText.asBinder(
                    getPaddingRight.getDefaultImpl(series.title),
                    getPaddingRight.getDefaultImpl(searchQuery),
                    false,
                )
            }.also { filteredItems ->
                sort(filteredItems)
            }
        }
    }

    override fun bindItem(holder: setMinHeight, position: Int) {
        // position indexes the list handed to differ in filterAndSort.
        val series = differ.getDefaultImpl()[position]
        val isSelected = selected(series)

        holder.getDefaultImpl.text = series.title
        holder.onTransact.isChecked = isSelected
        setupActionButton(holder.asBinder, series, position, isSelected)
    }

    private fun setupActionButton(button: Button, series: Series, position: Int, visible: Boolean) {
        // Only selected rows show the button.
        button.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            button.text = button.context.getString(R.string.bookshelf_series_update_index)
            button.setOnClickListener {
                // select runs with this row's position before the listener is told about the
                // series.
                select(series, position)
                onSeriesSelectListener.onSeriesIndexUpdateClicked(series)
            }
        }
    }

    override fun notifySelecting(selectedSeries: List<Series>) {
        // Keeps the order of selectedSeries, wrapping each series in a BookSeriesIndex.
        onSeriesSelectListener.onSeriesSelected(
            selectedSeries.map { BookSeriesIndex(it) }
        )
    }

    /**
     * A null series does nothing. The match uses externalId rather than localId, and if no
     * selected series matches, only select is called.
     */
    fun update(series: Series?, newIndex: String?) {
        if (series != null) {
            getSelectedItems()
                .firstOrNull { it.externalId == series.externalId }?.apply {
                    index = newIndex
                }
            select(series)
        }
    }

    private fun sort(items: MutableList<Series>) {
        // The size check skips sorting for empty and single-item lists. sortWith is stable, so
        // titles that differ only in case keep their input order.
        if (items.size > 1) {
            items.sortWith { item1, item2 ->
                item1.title.compareTo(item2.title, ignoreCase = true)
            }
        }
    }
}
