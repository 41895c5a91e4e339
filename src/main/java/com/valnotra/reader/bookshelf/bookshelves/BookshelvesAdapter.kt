/*
 * Drives an expandable list in which each group is a bookshelf header and each group has exactly
 * one child: a horizontal RecyclerView of that shelf's books. setBookshelves always puts a
 * view-only "all books" shelf first. Per-shelf state is kept in bookshelvesConfigurationsHolders,
 * keyed by localId. getGroupView creates that entry. getChildView then builds the nested
 * BookshelfBooksAdapter and requests page 1, and onBookshelfBooksReceived fills it. A scroll
 * listener asks for later pages when the list nears its end, but only when online and only after
 * the user has touched it. A shelf's group view must be bound before its child view, because
 * getChildView dereferences the holder with !!.
 */
package com.valnotra.reader.bookshelf.bookshelves

import android.app.DownloadManager
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnotra.reader.bookshelf.BookView
import com.valnotra.reader.bookshelf.BookshelfActionMode
import com.valnotra.reader.bookshelf.OnBookAddClickListener
import com.valnotra.reader.bookshelf.OnBookClickListener
import com.valnotra.reader.bookshelf.OnBookDownloadingActionClickListener
import com.valnotra.reader.bookshelf.OnBookshelfActionClickListener
import com.valnotra.reader.bookshelf.OnBookshelfAllBooksClickListener
import com.valnotra.reader.bookshelf.OnBookshelfBooksReceiveListener
import com.valnotra.reader.bookshelf.OnBookshelfBooksRequestListener
import com.valnotra.reader.bookshelf.OnParentScrollChangeListener
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.bookshelf.databinding.ItemBookshelfBinding
import com.valnotra.reader.bookshelf.databinding.ItemBookshelfBooksListBinding
import com.valnotra.reader.bookshelf.views.BookshelfContextMenu
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.PagedBooks
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.domain.model.bookshelf.State
import o.ConnectionState
import o.DrawableTextView
import o.OnBookLongClickListener
import o.SessionProvider

@Suppress("LongParameterList", "UnnecessaryAbstractClass", "TooManyFunctions", "ComplexInterface")
class BookshelvesAdapter(
    private val context: Context,
    private val sessionProvider: SessionProvider,
    private val onBookshelfBooksRequestListener: OnBookshelfBooksRequestListener,
    private val downloadManager: DownloadManager,
    private val onBookClickListener: OnBookClickListener? = null,
    private val bookDownloadClickListener: OnBookDownloadingActionClickListener? = null,
    private val onBookshelfActionClickListener: OnBookshelfActionClickListener,
    private val onParentScrollChangeListener: OnParentScrollChangeListener,
    private val onBookAddClickListener: OnBookAddClickListener<Bookshelf>? = null,
    private val onBookLongClickListener: OnBookLongClickListener<Book>? = null,
    private val onBookshelfAllBooksClickListener: OnBookshelfAllBooksClickListener<Bookshelf>? = null,
) : BaseExpandableListAdapter(),
    OnBookshelfBooksReceiveListener {
    /**
     * Scroll state per shelf, keyed by localId. The setter clears every interactedWithUser flag
     * before redrawing. As a result, the scroll listener neither loads pages nor overwrites the
     * stored visiblePosition until the user touches a list again.
     */
    var bookshelvesScrollStates: HashMap<Long, BookshelfBooksState> = hashMapOf()
        set(value) {
            field = value
            markedAllAsNotInteracted()
            notifyDataSetChanged()
        }
    private val layoutInflater: LayoutInflater
    /**
     * The index in this list is the group position, and group 0 is the synthetic all-books shelf.
     */
    private var bookshelves = arrayListOf<Bookshelf>()
    /**
     * Holds, for each shelf, its nested adapter, paging state, accumulated books and loading flag.
     * Removing an entry makes the next child bind build a new adapter and request page 1 again.
     */
    private val bookshelvesConfigurationsHolders = HashMap<Long, BookshelfConfigurationHolder>()
    /**
     * Both bindings are reassigned on every fresh inflation and are only read within that same
     * call.
     */
    private lateinit var bookshelfBinding: ItemBookshelfBinding
    private lateinit var booksBinding: ItemBookshelfBooksListBinding
    /**
     * updatedBooks and localBooks are cached so that adapters created later in getChildView
     * receive the latest values.
     */
    private var updatedBooks: Set<Book>? = null
    private var localBooks: List<Book>? = null
    private var bookshelfContextMenu: BookshelfContextMenu? = null

    init {
        layoutInflater = LayoutInflater.from(context)
    }

    /**
     * Holders are cleared only when the group count changes. With three user shelves there are
     * four groups, so passing three shelves again keeps the loaded pages. Passing four gives five
     * groups, which clears every holder and re-requests page 1 for each shelf.
     */
    fun setBookshelves(bookshelves: List<Bookshelf>) {
        val bookshelvesList = arrayListOf<Bookshelf>()
        // Leading view-only shelf that represents all books
        bookshelvesList.add(
            Bookshelf(
                name = context.getString(R.string.bookshelf_all_books_title),
                state = State.VIEW_ONLY,
            ),
        )
        bookshelvesList.addAll(bookshelves)
        if (this.bookshelves.size != bookshelvesList.size) {
            clearHolders()
        }
        this.bookshelves = bookshelvesList
        notifyDataSetChanged()
    }

    /**
     * If a holder exists for this localId, it is dropped so that the shelf rebuilds its nested
     * adapter. The new value is written at the index of an element equal to it, so the list must
     * contain such an element. When no holder exists, the shelf is appended at the end.
     */
    fun updateBookshelf(bookshelf: Bookshelf) {
        if (bookshelvesConfigurationsHolders[bookshelf.localId] != null) {
            bookshelvesConfigurationsHolders.remove(bookshelf.localId)
            bookshelves[bookshelves.indexOf(bookshelf)] = bookshelf
        } else {
            bookshelves.add(bookshelf)
        }
        notifyDataSetChanged()
    }

    fun deleteBookshelf(bookshelf: Bookshelf) {
        // Removes the first element equal to the argument. Its holder entry is not touched here.
        bookshelves.remove(bookshelf)
        notifyDataSetChanged()
    }

    /**
     * Stores the list for adapters created later and forwards it to every nested adapter that
     * already exists.
     */
    fun setLocalBooks(localBooks: List<Book>?) {
        this.localBooks = localBooks
        bookshelvesConfigurationsHolders
            .forEach { (_, bookshelfConfigurationHolder) ->
                bookshelfConfigurationHolder.bookshelfBooksAdapter?.setLocalBooks(localBooks)
            }
    }

    fun clearHolders() {
        bookshelvesConfigurationsHolders.clear()
    }

    /**
     * Same pattern as setLocalBooks: cache the value, then push it to each existing nested
     * adapter.
     */
    fun setUpdatedBooks(updatedBooks: Set<Book>) {
        this.updatedBooks = updatedBooks
        bookshelvesConfigurationsHolders
            .forEach { (_, bookshelfConfigurationHolder) ->
                bookshelfConfigurationHolder.bookshelfBooksAdapter?.setUpdatedBooks(updatedBooks)
            }
    }

    /**
     * resetBook, updatedBook and deleteBook are each sent to every shelf's adapter rather than a
     * single shelf.
     */
    fun resetBook(book: Book) {
        bookshelvesConfigurationsHolders
            .forEach { (_, bookshelfConfigurationHolder) ->
                bookshelfConfigurationHolder.bookshelfBooksAdapter?.resetBook(book)
            }
    }

    fun updatedBook(book: Book) {
        bookshelvesConfigurationsHolders
            .forEach { (_, bookshelfConfigurationHolder) ->
                bookshelfConfigurationHolder.bookshelfBooksAdapter?.updateBook(book)
            }
    }

    fun deleteBook(book: Book) {
        bookshelvesConfigurationsHolders
            .forEach { (_, bookshelfConfigurationHolder) ->
                bookshelfConfigurationHolder.bookshelfBooksAdapter?.deleteBook(book)
            }
    }

    override fun getGroupCount(): Int {
        return bookshelves.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // The single child of each group is the row holding the horizontal book list.
        return 1
    }

    override fun getGroup(groupPosition: Int): Any {
        return bookshelves[groupPosition]
    }

    override fun getChild(
        groupPosition: Int,
        childPosition: Int,
    ): Any {
        // The child data is the shelf itself, the same object getGroup returns.
        return bookshelves[groupPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        // Group and child ids are plain positions.
        return groupPosition.toLong()
    }

    override fun getChildId(
        groupPosition: Int,
        childPosition: Int,
    ): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        val bookshelf = bookshelves[groupPosition]
        val view: View
        val holder: BookshelfHolder
        // On first inflation a BookshelfHolder is built and stored in the view tag. Recycled views
        // reuse that holder.
        if (convertView == null) {
            bookshelfBinding = ItemBookshelfBinding.inflate(layoutInflater)
            view =
                bookshelfBinding.root.also {
                    it.isHorizontalScrollBarEnabled = true
                }
            holder =
                BookshelfHolder().apply {
                    nameTextView = bookshelfBinding.nameTextView
                    iconImageView = bookshelfBinding.iconImageView
                    viewAllTextView = bookshelfBinding.viewAllTextView
                    dividerView = bookshelfBinding.dividerView
                }
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as BookshelfHolder
        }
        holder.nameTextView.text = bookshelf.name
        // The listeners are replaced on each bind and read bookshelves[groupPosition] at click
        // time, so they act on whatever shelf sits at that position when tapped.
        holder.nameTextView.setDrawableClickListener(
            object : DrawableTextView.DrawableClickListener {
                override fun onClick(side: DrawableTextView.DrawableClickListener.DrawableSide) {
                    showContextMenu(holder.nameTextView, bookshelves[groupPosition])
                }
            },
        )
        holder.viewAllTextView.setOnClickListener {
            onBookshelfAllBooksClickListener?.onBookshelfAllBooksClicked(bookshelves[groupPosition])
        }
        @Suppress("ViewHolder")
        val iconDrawableResId =
            when (bookshelf.state) {
                // A view-only shelf loses its compound drawables, always shows "view all" and uses
                // the disabled arrow icon.
                State.VIEW_ONLY -> {
                    // convertView is null on first inflation, so the enabled flag is only set on
                    // recycled views.
                    convertView?.isEnabled = false
                    holder.nameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    holder.viewAllTextView.visibility = View.VISIBLE
                    R.drawable.ic_bookshelf_arrow_expand_disabled
                }

                else -> {
                    convertView?.isEnabled = true
                    // An editable expanded shelf shows the action-menu drawable on the right and
                    // the "view all" link. When collapsed, both are hidden.
                    if (isExpanded) {
                        val actionDrawable = ContextCompat.getDrawable(holder.nameTextView.context, R.drawable.ic_bookshelf_action_menu)
                        holder.nameTextView.setDrawables(right = actionDrawable)
                        holder.viewAllTextView.visibility = View.VISIBLE
                        R.drawable.ic_bookshelf_arrow_expand
                    } else {
                        holder.nameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        holder.viewAllTextView.visibility = View.GONE
                        R.drawable.ic_bookshelf_arrow_collapsed
                    }
                }
            }
        holder.iconImageView.setImageResource(iconDrawableResId)
        // The top divider is hidden only for the first group.
        val showBookShelfTopDivider = groupPosition != 0
        holder.dividerView.visibility = if (showBookShelfTopDivider) View.VISIBLE else View.GONE

        // The first bind of a shelf creates its holder with an empty book list and a starting
        // paged state. Later binds only refresh the expanded flag.
        if (!bookshelvesConfigurationsHolders.containsKey(bookshelf.localId)) {
            bookshelvesConfigurationsHolders[bookshelf.localId] =
                BookshelfConfigurationHolder(
                    bookshelfPosition = groupPosition,
                    expanded = isExpanded,
                    pagedBooks = PagedBooks(0),
                )
        } else {
            bookshelvesConfigurationsHolders[bookshelf.localId]?.expanded = isExpanded
        }
        return view
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        val bookshelf = bookshelves[groupPosition]
        // This holder is null if the group view for this shelf has not yet been bound.
        val bookshelfConfigurationHolder: BookshelfConfigurationHolder? = bookshelvesConfigurationsHolders[bookshelf.localId]
        val view: View
        val holder: BooksHolder

        if (convertView == null) {
            booksBinding = ItemBookshelfBooksListBinding.inflate(layoutInflater)
            view = booksBinding.root
            holder =
                BooksHolder().apply {
                    booksRecyclerView = booksBinding.booksRecyclerView
                }
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as BooksHolder
        }
        // A new layout manager is made on every bind. A saved scroll position is restored only
        // when an existing adapter is reused.
        val layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false,
            )

        // On the first child bind for a shelf, an adapter is created and stored in the holder, and
        // page 1 is requested with this adapter as the receiver.
        val adapter: BookshelfBooksAdapter? =
            if (bookshelfConfigurationHolder == null ||
                bookshelfConfigurationHolder.bookshelfBooksAdapter == null
            ) {
                val bookshelfBooksAdapter =
                    BookshelfBooksAdapter(
                        bookshelf = bookshelf,
                        downloadManager = downloadManager,
                        onBookClickListener = onBookClickListener,
                        onBookDownloadClickListener = bookDownloadClickListener,
                        onBookAddClickListener = onBookAddClickListener,
                        onBookLongClickListener = onBookLongClickListener,
                    )
                // The !! requires that getGroupView has already created the holder for this
                // localId.
                bookshelfConfigurationHolder!!.bookshelfBooksAdapter = bookshelfBooksAdapter
                // Setting loadingPages first stops the scroll listener from asking for more pages
                // before page 1 arrives.
                bookshelfConfigurationHolder.loadingPages = true
                onBookshelfBooksRequestListener.onBookshelfBooksRequested(bookshelf, 1, this)
                bookshelfBooksAdapter
            } else {
                val state = bookshelvesScrollStates[bookshelf.localId]
                if (state != null) {
                    // If the saved position is null, the list scrolls to the first item.
                    layoutManager.scrollToPosition(state.visiblePosition ?: 0)
                }
                bookshelfConfigurationHolder.bookshelfBooksAdapter
            }
        holder.booksRecyclerView.apply {
            this.adapter = adapter
            this.layoutManager = layoutManager
            // While a finger is down, parent scrolling is disabled, and it is re-enabled on UP or
            // CANCEL. Any touch marks the shelf as user-interacted. Returning false lets the
            // RecyclerView still handle the event.
            setOnTouchListener { _, event ->
                onParentScrollChangeListener.onParentScrollEnablingChanged(
                    event.action == MotionEvent.ACTION_UP ||
                        event.action == MotionEvent.ACTION_CANCEL,
                )
                // This only sets the flag if the scroll listener has already stored a state for
                // the shelf.
                bookshelvesScrollStates[bookshelf.localId]?.interactedWithUser = true
                false
            }
        }
        // The listener is re-attached on each bind, since a recycled RecyclerView may belong to a
        // different shelf.
        addScrollMonitor(holder.booksRecyclerView, groupPosition, bookshelf)
        // Cached book data is pushed into the adapter, whether it is new or reused.
        adapter?.setLocalBooks(localBooks)
        adapter?.setUpdatedBooks(updatedBooks)
        return view
    }

    override fun onGroupExpanded(groupPosition: Int) {
        // Expanding or collapsing any group resets interaction for every shelf, so the rebinding
        // does not trigger page loads.
        markedAllAsNotInteracted()
    }

    override fun onGroupCollapsed(groupPosition: Int) {
        markedAllAsNotInteracted()
    }

    override fun isChildSelectable(
        groupPosition: Int,
        childPosition: Int,
    ): Boolean {
        return true
    }

    /**
     * Called with each requested page. A page is accepted when the shelf's book list is still
     * empty or the connection is not OFFLINE. For example, offline with no books, page 1 is taken,
     * but a later offline page is ignored and leaves the holder unchanged.
     */
    override fun onBookshelfBooksReceived(
        bookshelfLocalId: Long,
        pagedBooks: PagedBooks,
    ) {
        val bookshelfHolder = bookshelvesConfigurationsHolders[bookshelfLocalId]
        // Offline, only the first page is taken for a shelf
        val appendToList =
            (bookshelfHolder?.books?.isEmpty() == true || sessionProvider.connectionState != ConnectionState.OFFLINE)
        if (bookshelfHolder != null && appendToList) {
            // Replacing pagedBooks advances pageNumber, so the next request asks for the following
            // page.
            bookshelfHolder.pagedBooks = pagedBooks
            bookshelfHolder.books.addAll(pagedBooks.books ?: listOf())
            bookshelfHolder.loadingPages = false
            // Only this page's items are passed, wrapped as BookItem, together with totalPages.
            // The holder keeps the full accumulated list separately.
            bookshelfHolder.bookshelfBooksAdapter?.setBooks(
                ArrayList<BookView.BookItem>().apply addAll@
                    {
                        this@addAll.addAll(
                            pagedBooks.books?.map {
                                BookView.BookItem(it)
                            } ?: emptyList(),
                        )
                    },
                pagedBooks.totalPages,
            )
        }
    }

    /**
     * Each state is mutated in place, and its existing key is reassigned during forEach. Replacing
     * the value for an existing key is not a structural change to a HashMap, so the iteration is
     * not invalidated.
     */
    private fun markedAllAsNotInteracted() {
        bookshelvesScrollStates
            .forEach { (remoteId, state) ->
                bookshelvesScrollStates[remoteId] =
                    state.apply {
                        interactedWithUser = false
                    }
            }
    }

    @Suppress("MagicNumber")
    private fun showContextMenu(
        anchorView: View,
        bookshelf: Bookshelf,
    ) {
        // One menu instance is created lazily and reused. Its listener is replaced on every show,
        // so actions target the shelf that was just tapped.
        if (bookshelfContextMenu == null) {
            bookshelfContextMenu = BookshelfContextMenu(context)
        }
        bookshelfContextMenu?.apply {
            setOnMenuItemClickListener(
                object : BookshelfContextMenu.OnMenuItemClickListener {
                    override fun onAddClicked() {
                        onBookshelfActionClickListener.onBookshelfActionClicked(bookshelf, BookshelfActionMode.ADD)
                    }

                    override fun onUpdateClicked() {
                        onBookshelfActionClickListener.onBookshelfActionClicked(bookshelf, BookshelfActionMode.UPDATE)
                    }

                    override fun onDeleteClicked() {
                        onBookshelfActionClickListener.onBookshelfActionClicked(bookshelf, BookshelfActionMode.DELETE)
                    }
                },
            )
            showAtTopOrBottom(anchorView)
        }
    }

    private fun addScrollMonitor(
        recyclerView: RecyclerView,
        groupPosition: Int,
        bookshelf: Bookshelf,
    ) {
        // Clearing first ensures a recycled list has only one listener, bound to the current
        // shelf.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                private var visibleItemCount = 0
                private var totalItemCount = 0
                private var firstVisibleItem = 0
                // The next page is requested once the last visible item is within this many items
                // of the end.
                private val visibleThreshold = 10

                override fun onScrolled(
                    view: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    super.onScrolled(view, dx, dy)
                    val bookshelfConfigurationHolder = bookshelvesConfigurationsHolders[bookshelf.localId]
                    // Nothing is loaded or saved while not ONLINE, including the scroll state.
                    if (sessionProvider.connectionState == ConnectionState.ONLINE) {
                        visibleItemCount = view.childCount
                        val layoutManager = recyclerView.layoutManager
                        totalItemCount = layoutManager!!.itemCount
                        firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        val state = bookshelvesScrollStates[bookshelf.localId]
                        val interactedWithUser = state?.interactedWithUser ?: false
                        val isLoadingPages = bookshelfConfigurationHolder?.loadingPages == true
                        // Loading happens when total minus visible is at most first plus
                        // threshold. With 40 items, 5 visible and the first visible at 26, 35 <=
                        // 36, so it loads. At 24, 35 <= 34 fails and nothing is requested.
                        if (!isLoadingPages &&
                            totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold &&
                            interactedWithUser
                        ) {
                            val hasMorePages = bookshelfConfigurationHolder?.hasMorePages() ?: false
                            if (hasMorePages) {
                                bookshelfConfigurationHolder?.loadingPages = true
                                // A missing page number counts as 0, so the first request here
                                // would be page 1.
                                val pageNumber = bookshelfConfigurationHolder?.pagedBooks?.pageNumber?.toInt() ?: 0
                                onBookshelfBooksRequestListener.onBookshelfBooksRequested(
                                    bookshelf,
                                    pageNumber + 1,
                                    this@BookshelvesAdapter,
                                )
                            }
                        }
                        // After a user touch, the first fully visible item is saved. Otherwise the
                        // previously stored position is kept, so programmatic scrolls do not
                        // overwrite it.
                        val lastScrolledPosition: Int? =
                            if (interactedWithUser) {
                                (recyclerView.layoutManager as LinearLayoutManager)
                                    .findFirstCompletelyVisibleItemPosition()
                            } else {
                                state?.visiblePosition
                            }
                        // The whole state object is replaced on each scroll, taking groupPosition
                        // and the holder's expanded flag, or false if there is no holder.
                        bookshelvesScrollStates[bookshelf.localId] =
                            BookshelfBooksState(
                                groupPosition,
                                bookshelfConfigurationHolder?.expanded ?: false,
                                lastScrolledPosition,
                            )
                    }
                }
            },
        )
    }

    /**
     * View holder for a group row, stored in the row's tag and filled once per inflation.
     */
    private inner class BookshelfHolder {
        lateinit var nameTextView: DrawableTextView
        lateinit var iconImageView: ImageView
        lateinit var dividerView: View
        lateinit var viewAllTextView: TextView
    }

    /**
     * View holder for the single child row, holding the horizontal book list.
     */
    private inner class BooksHolder {
        lateinit var booksRecyclerView: RecyclerView
    }

    /**
     * Per-shelf state created in getGroupView. bookshelfPosition is set once here and never
     * updated by this adapter.
     */
    private data class BookshelfConfigurationHolder(
        var bookshelfPosition: Int,
        var bookshelfBooksAdapter: BookshelfBooksAdapter? = null,
        var expanded: Boolean? = null,
        var pagedBooks: PagedBooks,
        var books: ArrayList<Book> = arrayListOf(),
        var loadingPages: Boolean = false,
    ) {
        /**
         * True while totalPages exceeds the last received page number; a null totalPages counts as 0,
         * which means no more pages.
         */
        @Suppress("MagicNumber")
        fun hasMorePages(): Boolean {
            val totalPages = pagedBooks.totalPages?.toInt() ?: 0
            val pageNumber = pagedBooks.pageNumber?.toInt() ?: 0
            // For example, totalPages 5 and pageNumber 3 give true, while pageNumber 5 gives false
            // and stops further requests.
            return totalPages > pageNumber
        }
    }
}
