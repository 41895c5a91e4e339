package com.valnotra.reader.bookshelf.edit

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfBookEditListInfoBinding
import com.valnotra.reader.bookshelf.series.BookshelfSeriesAlertDialogFragment
import com.valnotra.reader.bookshelf.series.OnBookshelfSeriesReceiveListener
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookSeriesIndex
import com.valnotra.reader.domain.model.series.Series
import o.BindingFragment
import com.valnotra.reader.domain.session.ConnectionMode
import o.SimpleTextWatcher
import o.DecimalFormatter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@Suppress("TooManyFunctions")

class SeriesInfoFragment : BindingFragment<FragmentBookshelfBookEditListInfoBinding>(R.layout.fragment_bookshelf_book_edit_list_info), SimpleTextWatcher, OnSeriesSelectListener, OnBookshelfSeriesReceiveListener, BookshelfSeriesAlertDialogFragment.OnBookshelfSeriesActionSelectListener {

    /**
     * Koin's sharedViewModel scopes this view model to the host activity, so the book and series
     * data are shared with the other edit screens.
     */
    private val editViewModel by sharedViewModel<BookshelfBookEditViewModel>()

    private var currentBook: Book? = null
    private lateinit var selectableAdapter: SeriesSelectablePagedAdapter
    private var scrollListener: CustomScrollListener? = null
    /**
     * Set when a next-page request is sent and cleared when the paged-series observer delivers
     * content, so scrolling cannot fire the same request again while one is in flight.
     */
    private var loadingPages = false
    private var seriesIndexes: List<BookSeriesIndex>? = null
    private var currentSeries: Series? = null
    private var pagedData: PagedData<Series>? = null
    /**
     * Last search text, reused to filter pages that arrive later and sent with next-page requests.
     */
    private var searchQuery: String? = null
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookshelfBookEditListInfoBinding = FragmentBookshelfBookEditListInfoBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter and scroll listener are built in onCreate, so they outlive view recreation;
        // setupView attaches them to each new view.
        selectableAdapter = SeriesSelectablePagedAdapter(this)
        scrollListener = CustomScrollListener()
    }

    override fun setupView() {
        binding.apply {
            itemsRecyclerView.adapter = selectableAdapter
            // Removing before adding keeps a single registration of the same listener instance if
            // setupView runs again on the same RecyclerView.
            scrollListener?.let {
                itemsRecyclerView.removeOnScrollListener(it)
                itemsRecyclerView.addOnScrollListener(it)
            }
            // Clearing shows the whole loaded list again by filtering with an empty query.
            searchView.setClearAction {
                searchView.setText(null)
                selectableAdapter.filterAndSort(pagedData?.data ?: emptyList(), "")
            }
            searchView.replaceTextWatcher(this@SeriesInfoFragment)
        }
    }

    override fun setupViewModel() {
        // The series request is made only on the first setup, not on each view recreation.
        if (!initialized) {
            editViewModel.requestSeries()
        }
        // When the book arrives, its current series is preselected in the adapter.
        editViewModel.book.observe(viewLifecycleOwner) {
            currentBook = it
            it.series?.let { selected -> selectableAdapter.select(selected) }
        }

        editViewModel.pagedSeries.observe(viewLifecycleOwner) {
            // Content is applied only when the wrapper hands it out, and receiving it ends the
            // loading state opened by the scroll listener.
            it?.getContentIfNotHandled()?.also { series ->
                pagedData = series
                loadingPages = false
                selectableAdapter.filterAndSort(series.data ?: listOf(), searchQuery)
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        searchQuery = editable?.toString()
        selectableAdapter.filterAndSort(pagedData?.data ?: listOf(), editable.toString())
    }

    /**
     * The selection is kept locally for the index dialog; it reaches the view model only once a
     * book has been observed.
     */
    override fun onSeriesSelected(seriesIndexes: List<BookSeriesIndex>) {
        this.seriesIndexes = seriesIndexes
        currentBook?.run {
            this.seriesIndexes = seriesIndexes
            editViewModel.setUpdateBook(this)
        }
    }

    override fun onSeriesIndexUpdateClicked(currentSeries: Series) {
        this.currentSeries = currentSeries
        // The index is matched by externalId; with no match the dialog is opened without a preset
        // value.
        val seriesIndex = seriesIndexes?.firstOrNull { it.externalId == currentSeries.externalId }?.index
        BookshelfSeriesAlertDialogFragment.newInstance(seriesIndex?.let { DecimalFormatter.formatDecimal(seriesIndex, 4) }).show(childFragmentManager, "BookshelfAlert")
    }

    override fun onBookshelfSeriesReceived(data: PagedData<Series>) {
        selectableAdapter.filterAndSort(data.data ?: listOf(), searchQuery)
    }

    /**
     * Relies on onSeriesIndexUpdateClicked having stored currentSeries before the dialog was
     * shown.
     */
    override fun onBookshelfSeriesIndexUpdateSelected(value: String) {
        selectableAdapter.update(currentSeries, value)
    }

    inner class CustomScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Further pages are requested only in online mode.
            if (sessionProvider.connectionMode == ConnectionMode.ONLINE) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // For example, with 20 items loaded and the last fully visible position at 19, a
                // page with more pages left triggers one request.
                if (!loadingPages && lastVisiblePosition == selectableAdapter.itemCount - 1 && pagedData?.hasMorePages() == true) {
                    loadingPages = true
                    // The next page number is one past the current page, so with no page number
                    // yet the request asks for page 1, using the current query.
                    editViewModel.requestSeries(searchQuery, (pagedData?.pageNumber?.toInt() ?: 0) + 1)
                }
            }
        }
    }

    companion object {
        fun newInstance() = SeriesInfoFragment()
        const val TAG = "SeriesFragment"
    }
}
