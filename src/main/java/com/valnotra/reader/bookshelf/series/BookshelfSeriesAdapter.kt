/*
 * Shows a paged vertical list of series rows, and each row holds its own horizontal list of books
 * that loads page by page. Per-series ConfigurationHolder entries, keyed by the series localId,
 * keep each row's inner adapter, expanded flag, last received page and loading flag across
 * rebinds. scrollStates keeps each row's scroll position and whether the user has touched it.
 * Binding a row that has no inner adapter creates one and requests page 1, the scroll listener
 * requests later pages, and every response comes back through onBookshelfSeriesBooksReceived.
 * Toggling a row or calling updateSeries drops its inner adapter, so the next bind reloads from
 * page 1.
 */
package com.valnotra.reader.bookshelf.series

import android.app.DownloadManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnotra.reader.bookshelf.BookView
import com.valnotra.reader.bookshelf.OnBookAddClickListener
import com.valnotra.reader.bookshelf.OnBookClickListener
import com.valnotra.reader.bookshelf.OnBookDownloadingActionClickListener
import com.valnotra.reader.bookshelf.OnBookshelfAllBooksClickListener
import com.valnotra.reader.bookshelf.OnParentScrollChangeListener
import com.valnotra.reader.bookshelf.databinding.ItemBookshelfSeriesBinding
import com.valnotra.reader.bookshelf.series.BookshelfSeriesView.BookshelfSeriesItem
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.PagedBooks
import com.valnotra.reader.domain.model.series.Series
import o.ConnectionState
import o.SessionProvider

/**
 * Passes itself as the receive listener on every books request, so the pages for all rows arrive
 * through one callback and are routed by seriesId.
 */
class BookshelfSeriesAdapter(
    private val sessionProvider: SessionProvider,
    private val onBookshelfBooksRequestListener: OnBookshelfSeriesBooksRequestListener,
    private val downloadManager: DownloadManager,
    private val onBookClickListener: OnBookClickListener? = null,
    private val onBookDownloadingActionClickListener: OnBookDownloadingActionClickListener? = null,
    private val onParentScrollChangeListener: OnParentScrollChangeListener,
    private val onBookAddClickListener: OnBookAddClickListener<Series>? = null,
    private val onBookshelfAllBooksClickListener: OnBookshelfAllBooksClickListener<Series>? = null,
    private val onBookshelfSeriesActionShowListener: OnBookshelfSeriesActionShowListener
) : PagingDataAdapter<BookshelfSeriesView, RecyclerView.ViewHolder>(SeriesComparator()),
    OnBookshelfSeriesBooksReceiveListener {

    /**
     * An entry is added the first time a series is bound, and nothing in this class removes it, so
     * a row's state outlives its recycled view holder.
     */
    private val configurationsHolders = HashMap<Long, ConfigurationHolder>()

    /**
     * Replaced as a whole by setScrollStates and rewritten on each scroll event while online; the
     * touch listener only flips interactedWithUser on an entry that already exists.
     */
    private var scrollStates: HashMap<Long, SeriesState> = hashMapOf()

    /**
     * Handed to every inner adapter at the end of each bind, so rows bound later also receive it.
     */
    private var localBooks: ArrayList<Book>? = null

    private var updatedBooks: Set<Book>? = null

    fun setLocalBooks(books: List<Book>) {
        // Callers must pass an ArrayList, because any other List makes this cast throw; the
        // instance is stored as given.
        localBooks = books as ArrayList<Book>
        configurationsHolders.forEach { configurationHolder ->
            configurationHolder.value.booksAdapter?.setLocalBooks(books)
        }
    }

    fun setScrollStates(scrollStates: HashMap<Long, SeriesState>) {
        this.scrollStates = scrollStates
        // Clearing the flag makes the scroll listener keep each stored visiblePosition instead of
        // overwriting it, and blocks page requests until the row is touched again.
        markedAllAsNotInteracted()
        // A full rebind lets bind scroll each reused inner list to its restored position.
        notifyDataSetChanged()
    }

    private fun markedAllAsNotInteracted() {
        scrollStates.forEach { seriesState ->
            scrollStates[seriesState.key] = seriesState.value.also { it.interactedWithUser = false }
        }
    }

    /**
     * Throws if localId is null. A series with no holder changes nothing, yet every row is still
     * rebound.
     */
    fun updateSeries(series: Series) {
        // Without an inner adapter, the next bind of this row builds a new one and requests page 1
        // again.
        configurationsHolders[series.localId!!]?.let { configurationHolder ->
            configurationHolder.booksAdapter = null
        }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBookshelfSeriesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BookSeriesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null items are left unbound, and any non-null item is assumed to be a
        // BookshelfSeriesItem.
        getItem(position)?.let { item ->
            (holder as BookSeriesViewHolder).bind(item as BookshelfSeriesView.BookshelfSeriesItem)
        }
    }

    // Loads the next page of a series row when the user scrolls near its end and remembers the scroll position
    private fun addScrollMonitor(recyclerView: RecyclerView, series: Series) {
        // The inner RecyclerView is reused across series, so the listener from the earlier bind
        // must go, or it would keep requesting pages for a series the row no longer shows.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                private var visibleItemCount = 0
                private var totalItemCount = 0
                private var firstVisibleItem = 0
                private val visibleThreshold = 10

                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    val configurationHolder = configurationsHolders[series.localId]
                    // When offline, scroll events neither request pages nor save the position.
                    if (sessionProvider.connectionState == ConnectionState.ONLINE) {
                        visibleItemCount =  recyclerView.childCount
                        totalItemCount = recyclerView.layoutManager!!.itemCount
                        firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                        val interactedWithUser = scrollStates[series.localId]?.interactedWithUser ?: false

                        // Example: 30 items, 5 children and a first visible index of 15 give 25 <=
                        // 25, so a request goes out, but only if none is pending, the user touched
                        // the row and hasMorePages is true.
                        if ((configurationHolder?.loadingPages != true) &&
                            ((totalItemCount - visibleItemCount) <=
                                        (firstVisibleItem + visibleThreshold)) &&
                            interactedWithUser == true && configurationHolder?.hasMorePages() == true
                        ) {
                            // Set before the request so that later scroll events skip until the
                            // response clears it.
                            configurationHolder!!.loadingPages = true
                            // Asks for the page after the last one received; a null pageNumber
                            // gives page 1.
                            onBookshelfBooksRequestListener.onBookshelfSeriesBooksRequested(
                                series = series,
                                page = (configurationHolder.pagedBooks.pageNumber ?: 0) + 1,
                                onBookshelfBooksReceiveListener = this@BookshelfSeriesAdapter
                            )
                        }

                        // Until the user touches the row, scroll events caused by layout keep the
                        // stored position rather than replacing it.
                        val lastVisiblePosition = if (interactedWithUser) {
                            (recyclerView.layoutManager as LinearLayoutManager)
                                .findFirstCompletelyVisibleItemPosition()
                        } else {
                            scrollStates[series.localId]?.visiblePosition
                        }

                        scrollStates[series.localId!!] = SeriesState(
                            seriesId = series.localId!!,
                            expanded = configurationHolder?.expanded ?: false,
                            visiblePosition = lastVisiblePosition
                        )
                    }

                }
            }
        )
    }

    inner class BookSeriesViewHolder(private val binding: ItemBookshelfSeriesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Returns the result of setUpdatedBooks, or null when the row has no inner adapter.
         */
        fun bind(item: BookshelfSeriesItem): Unit? {
            binding.series = item.series

            binding.nameTextView.setOnClickListener {
                onBookshelfSeriesActionShowListener
                    .onBookshelfSeriesActionShowClicked(
                        view = binding.nameTextView,
                        series = item.series
                    )
            }

            binding.viewAllTextView.setOnClickListener {
                onBookshelfAllBooksClickListener?.onBookshelfAllBooksClicked(item.series)
            }

            val context = binding.booksRecyclerView.context

            // The first bind of a series creates its holder, collapsed and not loading.
            if (!configurationsHolders.containsKey(item.series.localId)) {
                configurationsHolders[item.series.localId!!] = ConfigurationHolder(
                    seriesId = item.series.localId!!,
                    pagedBooks = PagedBooks(0)
                )
            }

            // A new layout manager is made on each bind, so the only position restore is the
            // scrollToPosition call below.
            val layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )


            var currentAdapter: BookshelfSeriesBooksAdapter? = null
            // A new inner adapter always starts from page 1, so the books kept from earlier pages
            // go. loadingPages is set before the request so the scroll listener cannot ask for
            // another page while it is pending.
            if (configurationsHolders[item.series.localId]?.booksAdapter == null) {
                currentAdapter = BookshelfSeriesBooksAdapter(
                    series = item.series,
                    downloadManager = downloadManager,
                    onBookClickListener = onBookClickListener,
                    onBookDownloadingActionClickListener = onBookDownloadingActionClickListener,
                    onBookAddClickListener = onBookAddClickListener
                )
                // The holder is known to exist here because it was created above if missing.
                configurationsHolders[item.series.localId]!!.booksAdapter = currentAdapter
                configurationsHolders[item.series.localId]?.books?.clear()
                configurationsHolders[item.series.localId]?.loadingPages = true
                onBookshelfBooksRequestListener.onBookshelfSeriesBooksRequested(
                    series = item.series,
                    page = 1,
                    onBookshelfBooksReceiveListener = this@BookshelfSeriesAdapter
                )
            } else {
                currentAdapter = configurationsHolders[item.series.localId]?.booksAdapter
                // A reused adapter keeps its books, so only the scroll position is restored,
                // falling back to 0 when the stored one is null; with no stored state the list
                // starts at the top.
                scrollStates[item.series.localId]?.also { scrollState ->
                    layoutManager.scrollToPosition(
                        scrollState.visiblePosition ?: 0
                    )
                }
            }
            binding.booksRecyclerView.adapter = currentAdapter
            binding.booksRecyclerView.layoutManager = layoutManager

            // While a finger is down or moving, parent scrolling is turned off, and it is turned
            // back on with UP or CANCEL.
            binding.booksRecyclerView.setOnTouchListener { _, event ->
                onParentScrollChangeListener.onParentScrollEnablingChanged(
                    event.action == MotionEvent.ACTION_UP ||
                            event.action == MotionEvent.ACTION_CANCEL
                )
                scrollStates[item.series.localId]?.also { scrollState ->
                    scrollState.interactedWithUser = true
                }
                // Returning false leaves the event for the RecyclerView to scroll.
                false
            }

            addScrollMonitor(
                recyclerView = binding.booksRecyclerView,
                series = item.series
            )

            // A collapsed row still gets its adapter and its page 1 request above; only the list's
            // visibility follows expanded.
            binding.booksRecyclerView.isVisible =
                configurationsHolders[item.series.localId]!!.expanded

            currentAdapter?.setLocalBooks(localBooks)
            return currentAdapter?.setUpdatedBooks(updatedBooks)
        }

        init {
            itemView.setOnClickListener {
                // A click can arrive after the item has left the adapter, and then there is no
                // position to read.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val seriesView = getItem(absoluteAdapterPosition) as BookshelfSeriesItem
                configurationsHolders[seriesView.series.localId]?.let { holder ->
                    holder.expanded = !holder.expanded
                }
                // Dropping the adapter means each expand or collapse restarts the row's books from
                // page 1.
                configurationsHolders[seriesView.series.localId]?.let { holder ->
                    holder.booksAdapter = null
                }
                // Rebinds only this row, which builds the new inner adapter and applies the new
                // visibility.
                notifyItemChanged(absoluteAdapterPosition)
            }
        }
    }

    override fun onBookshelfSeriesBooksReceived(seriesId: Long, pagedBooks: PagedBooks) {
        // Responses for a series with no holder are ignored. Received books are added to the
        // running list, and the page number kept in pagedBooks is what hasMorePages compares.
        configurationsHolders[seriesId]?.also { holder ->
            holder.pagedBooks = pagedBooks
            pagedBooks.books?.let { books ->
                holder.books.addAll(books)
            }
            // Clearing the flag lets the scroll listener ask for the next page.
            holder.loadingPages = false
            // Holds only this response's books, not the running list kept in holder.books.
            val views = arrayListOf<BookView>().apply {
                pagedBooks.books?.let { books ->
                    addAll(books.map { BookView.BookItem(it) })
                }
            }
            // If the row's adapter was dropped while the request was pending, the holder is still
            // updated but no list receives the books.
            holder.booksAdapter?.setBooks(views, pagedBooks.totalPages)
        }
    }

    /**
     * One per series, and it outlives view holders. Its pagedBooks is the last response, not the
     * running total.
     */
    private data class ConfigurationHolder(
        var seriesId: Long,
        var booksAdapter: BookshelfSeriesBooksAdapter? = null,
        var expanded: Boolean = false,
        var pagedBooks: PagedBooks,
        var books: ArrayList<Book> = arrayListOf(),
        var loadingPages: Boolean = false
    ) {
        /**
         * True while totalPages is greater than the last received page number. A null totalPages
         * counts as 0, so it gives false.
         */
        fun hasMorePages() = (pagedBooks.totalPages ?: 0) > (pagedBooks.pageNumber ?: 0)
    }

    class SeriesComparator : DiffUtil.ItemCallback<BookshelfSeriesView>() {
        /**
         * Rows are the same item only when both are series items with equal externalId, so any
         * other kind of item never matches.
         */
        override fun areItemsTheSame(
            oldItem: BookshelfSeriesView,
            newItem: BookshelfSeriesView
        ) =
            oldItem is BookshelfSeriesItem && newItem is BookshelfSeriesItem &&
                    oldItem.series.externalId == newItem.series.externalId

        override fun areContentsTheSame(
            oldItem: BookshelfSeriesView,
            newItem: BookshelfSeriesView
        ) =
            if (oldItem is BookshelfSeriesItem && newItem is BookshelfSeriesItem) {
                // Besides externalId, only the title counts as content, so a change to any other
                // Series field is not seen as a change here.
                oldItem.series.externalId == newItem.series.externalId &&
                        oldItem.series.title == newItem.series.title
            } else {
                false
            }
    }
}
