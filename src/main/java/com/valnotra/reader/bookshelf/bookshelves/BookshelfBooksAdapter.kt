/*
 * Shows one bookshelf's books as a RecyclerView list of three tile kinds: a loader placeholder,
 * book tiles and a closing "add book" tile. The list starts with only the loader, and `setBooks`
 * later swaps it for pages of books. Local copies passed to `setLocalBooks` decide each tile's
 * upload, download, progress and cover-gradient state. Tiles are matched to local copies by
 * `externalId`, or by `uploadId` when a book has no `externalId`. `changedPositions` and
 * `processingBooks` carry state between download taps and later `setLocalBooks` calls, so only the
 * affected positions are rebound. Covers prefer copies given to `setUpdatedBooks`, and download
 * progress comes from a `DownloadProgressTracker` built around the given `DownloadManager`.
 */
package com.valnotra.reader.bookshelf.bookshelves

import android.app.DownloadManager
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valnotra.reader.bookshelf.BookView
import com.valnotra.reader.bookshelf.OnBookAddClickListener
import com.valnotra.reader.bookshelf.OnBookClickListener
import com.valnotra.reader.bookshelf.OnBookDownloadingActionClickListener
import com.valnotra.reader.bookshelf.OnBookLongClickListener
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.bookshelf.databinding.ItemAddBookBinding
import com.valnotra.reader.bookshelf.databinding.ItemBookBinding
import com.valnotra.reader.bookshelf.databinding.ItemBookshelfBookLoaderBinding
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.domain.model.bookshelf.State
import com.valnotra.reader.epub.core.utils.toUri
import com.google.android.material.progressindicator.CircularProgressIndicator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import o.CrashlyticsProvider
import o.DownloadProgressListener
import o.DownloadProgressTracker
import o.LogsProvider
import o.loadImage

class BookshelfBooksAdapter(
    private val bookshelf: Bookshelf,
    private val downloadManager: DownloadManager,
    private val onBookClickListener: OnBookClickListener? = null,
    private val bookDownloadClickListener: OnBookDownloadingActionClickListener? = null,
    private val onBookAddClickListener: OnBookAddClickListener<Bookshelf>? = null,
    private val onBookLongClickListener: OnBookLongClickListener<Book>? = null
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * Both providers are resolved through Koin on first use, and every `logEvent` call writes to
     * both of them.
     */
    private val crashlyticsProvider: CrashlyticsProvider by inject()
    private val logsProvider: LogsProvider by inject()

    /**
     * Tiles in display order; positions in this list are the adapter positions that the notify
     * calls and `changedPositions` refer to.
     */
    private var books = arrayListOf<BookView>()
    /**
     * Maps adapter positions to the book last seen there; `setLocalBooks` rebinds these positions
     * and then drops the ones whose book is ADDED.
     */
    private var changedPositions = hashMapOf<Int, Book>()
    /**
     * Books whose download was tapped, keyed by `externalId`; while a book is here its progress
     * layout is disabled.
     */
    private var processingBooks = hashMapOf<Long, Book>()
    private var localBooks: ArrayList<Book>? = null
    private var updatedBooks: Set<Book>? = null
    /**
     * `crashlyticsProvider` is first read here, so Koin must be able to resolve it when the
     * adapter is constructed.
     */
    private var bookDownloadManager = DownloadProgressTracker(downloadManager, crashlyticsProvider)

    init {
        // The loader stays the only tile until the first `setBooks` call removes it.
        books.add(BookView.LoaderItem())
        notifyDataSetChanged()
    }

    /**
     * Appends a page of books and keeps at most one add tile at the end. For example, from
     * [Loader] with 5 books and maxBooks 5: the loader is removed (range 0,1), 5 books are added,
     * the add tile makes 6, and (0,6) is inserted. A second call with 3 books removes the tile at
     * 5, adds 3, appends a tile and inserts (5,4).
     */
    fun setBooks(moreBooks: List<BookView>?, maxBooks: Int) {
        var startIndex = books.size
        val previousLastIndex = if (books.isEmpty()) null else books.last()
        // The loader is taken from index 0, so this branch expects the loader to be the only tile.
        if (previousLastIndex is BookView.LoaderItem) {
            books.removeAt(0)
            notifyItemRangeRemoved(0, startIndex)
            startIndex--
        }
        // An add tile from an earlier call is dropped, so the row ends with one tile at most.
        if (previousLastIndex is BookView.NewBookItem) {
            books.removeAt(startIndex - 1)
            notifyItemRemoved(startIndex - 1)
            startIndex--
        }
        moreBooks?.let { books.addAll(it) }
        // The add tile is added only on editable shelves, and only once the list holds at least
        // maxBooks items or is empty. On an empty shelf it is the only tile.
        if (bookshelf.state != State.VIEW_ONLY && (books.size >= maxBooks || books.isEmpty()))
            books.add(BookView.NewBookItem())
        notifyItemRangeInserted(startIndex, books.size - startIndex)
    }

    fun getBooks(): List<BookView> = books

    /**
     * The list must be an `ArrayList` or null, or the cast throws; later `remove` calls change
     * that same list.
     */
    fun setLocalBooks(list: List<Book?>?) {
        localBooks = list as ArrayList<Book>?

        updateProcessingBooks()
        // Both prepare steps record positions in `changedPositions`, so they run after the
        // processing set is updated and before the filter below.
        prepareUpdateForUploadingBooks()
        prepareUpdateForDownloadingBooks()

        // Positions from download taps hold status NONE, so they survive this filter and are
        // rebound on every call until a later entry for that position has status ADDED.
        changedPositions = changedPositions.filter { it.value.bookStatus != BookStatus.ADDED } as HashMap<Int, Book>
        changedPositions.keys.forEach{ notifyItemChanged(it) }

        // Failed uploads that already exist on the server are dropped from the shelf
        localBooks?.let {
            val failedBooks = it.filter { it?.bookStatus == BookStatus.ERROR }
            failedBooks.forEach { failedBook ->
                if (failedBook?.uploadStatusCode == "upload_book_exists") {
                    // `deleteBook` removes no adapter positions itself, so the full refresh is
                    // what makes the removal visible.
                    deleteBook(failedBook)
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The set is kept because `setupCover` reads it on every later bind, not only for the books
     * refreshed here.
     */
    fun setUpdatedBooks(updated: Set<Book>?) {
        updatedBooks = updated

        updated?.forEach {
            updateBook(it)
        }
    }

    /**
     * Removing the local copy makes the tile look like a book with no local copy, with the
     * download icon and no progress, after the full refresh.
     */
    fun resetBook(book: Book) {
        localBooks?.remove(book)
        notifyDataSetChanged()
    }

    /**
     * Finds tiles by `uploadId` when the book has no `externalId`, and by `externalId` otherwise.
     * Every match is rebound, but only the last match is replaced with the new book.
     */
    fun updateBook(book: Book) {
        var bookHolder: BookView? = null
        if (book.externalId == null) {
            books.forEachIndexed { index, bookItem ->
                if (book.uploadId == (bookItem as? BookView.BookItem)?.book?.uploadId) {
                    notifyItemChanged(index)
                    bookHolder = bookItem
                }
            }
        } else {
            books.forEachIndexed { index, bookItem ->
                if (book.externalId == (bookItem as? BookView.BookItem)?.book?.externalId) {
                    notifyItemChanged(index)
                    bookHolder = bookItem
                }
            }
        }
        bookHolder?.let {
            // An incoming book with status NONE takes over the shelf list of the tile it replaces.
            if (book.bookStatus == BookStatus.NONE) book.bookshelves = (it as BookView.BookItem).book.bookshelves
            val updatedBook = BookView.BookItem(book)
            // `indexOf` uses equality, so if an earlier tile equals the matched one, that earlier
            // tile is the one replaced.
            books[books.indexOf(it)] = updatedBook
        }
    }

    fun deleteBook(book: Book) {
        // Removes the first tile equal to a new `BookItem` wrapping this book, and changes nothing
        // if there is none. The caller must notify the adapter.
        books.remove(BookView.BookItem(book))
    }

    override fun getItemViewType(position: Int) = when (books[position]) {
        is BookView.BookItem -> ITEM_TYPE_BOOK
        is BookView.NewBookItem -> ITEM_TYPE_NEW_BOOK
        is BookView.LoaderItem -> ITEM_TYPE_LOADER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            ITEM_TYPE_BOOK -> {
                val binding = ItemBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return BookViewHolder(binding)
            }
            ITEM_TYPE_NEW_BOOK -> {
                val binding = ItemAddBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return AddBookViewHolder(binding)
            }
            ITEM_TYPE_LOADER -> {
                val binding = ItemBookshelfBookLoaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return LoaderViewHolder(binding)
            }
        }
        // Any unknown view type falls back to a loader tile.
        val binding = ItemBookshelfBookLoaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when(viewType) {
            ITEM_TYPE_BOOK -> {
                // The cast holds because `getItemViewType` and `onCreateViewHolder` map the same
                // type constants to the same holders.
                val bookViewHolder = holder as BookViewHolder
                val bookView = books[position] as BookView.BookItem
                bookViewHolder.bind(bookView.book)
            }
            ITEM_TYPE_NEW_BOOK -> {
                val addBookViewHolder = holder as AddBookViewHolder
                addBookViewHolder.bind()
            }
            else -> {
                val loaderViewHolder = holder as LoaderViewHolder
                loaderViewHolder.bind()
            }
        }
    }

    override fun getItemCount(): Int = books.size

    inner class LoaderViewHolder(private val binding: ItemBookshelfBookLoaderBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            setLoaderSize(binding.root)
            // INVISIBLE rather than GONE keeps the hidden layout's space, so the tile keeps the
            // height of its area.
            binding.fakeBookInfoLayout.root.visibility = View.INVISIBLE
        }
    }

    inner class AddBookViewHolder(private val binding: ItemAddBookBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            setAddBookSize(binding.root)
            binding.fakeBookInfoLayout.root.visibility = View.INVISIBLE
        }
        init {
            itemView.setOnClickListener {
                logEvent("onAddBookClicked")
                // Always passes the shelf the adapter was built for.
                this@BookshelfBooksAdapter.onBookAddClickListener?.onAddBookClicked(bookshelf)
            }
        }
    }

    inner class BookViewHolder(private val binding: ItemBookBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(book: Book) {
            binding.book = book
            setRootSize(binding.root)
            setCoverSize(binding.coverImageLayout)
            // `localBook` is null when no local copy matches; the icon, progress and gradient
            // rules below then treat the book as missing.
            val localBook = localBook(book)
            val processingBook = processingBook(book)

            setupAuthor(binding.authorTextView, localBook, book)

            val shouldShowUploadIcon = localBook?.bookStatus == BookStatus.UPLOADING
                || localBook?.bookStatus == BookStatus.ERROR
            binding.uploadIconImageView.visibility = if (shouldShowUploadIcon) View.VISIBLE else View.GONE

            binding.uploadIconImageView.setOnClickListener {
                logEvent("BookViewHolder. onFailedBookClicked: ${book.externalId}")
                onBookClickListener?.onFailedBookClicked(book)
            }

            // The download icon shows when there is no local copy, or its status is NONE or
            // DELETED, and only for books that are not invalid.
            binding.downloadIconImageView.visibility = if (missingBook(localBook) && !book.invalidBook())
                View.VISIBLE else View.GONE

            binding.downloadIconImageView.setOnClickListener {
                logEvent("BookViewHolder. onStartDownloadClicked: ${book.externalId}")
                // `addBookToProcessing` uses `externalId!!`, so tapping download on a book with no
                // `externalId` throws.
                addBookToProcessing(book)
                bookDownloadClickListener?.onStartDownloadClicked(binding.progressIndicator, book)
                // Records this position so the next `setLocalBooks` call rebinds it once the
                // download state changes.
                addBookToChangingList(book.externalId, absoluteAdapterPosition)
            }

            // Disabled while the book is processing, so the progress layout's cancel tap only
            // works once the download is tracked.
            binding.progressLayout.isEnabled = !processingBook

            if (localBook?.bookStatus == BookStatus.DOWNLOADING) {
                binding.progressLayout.visibility = View.VISIBLE
                // Tracks download id 0 when the local copy has none. The expected size is passed
                // only for DRM books and is null otherwise.
                bookDownloadManager.track(
                    localBook.downloadId?.toLong() ?: 0,
                    if (book.drm()) book.size else null,
                    binding.progressIndicator,
                    object : DownloadProgressListener {
                        override fun onDownloadProgressChanged(progressIndicator: CircularProgressIndicator?, progress: Int) {
                            // Posting sets the progress on the indicator's view thread, whichever
                            // thread reports it.
                            progressIndicator?.post {
                                progressIndicator.progress = progress
                            }
                        }

                        override fun onDownloadFailed() {
                            logEvent("BookViewHolder. onDownloadFailed: ${localBook.externalId}")
                            handleCancelDownload(binding.progressLayout, localBook, absoluteAdapterPosition)
                        }
                    }
                )
                binding.progressLayout.setOnClickListener {
                    handleCancelDownload(binding.progressLayout, localBook, absoluteAdapterPosition)
                }
            } else {
                binding.progressLayout.visibility = View.GONE
            }
            // Must run after the download icon's visibility is set above, because the gradient
            // reads it.
            setCoverGradientVisibility(binding.coverGradientImageView, binding.downloadIconImageView, localBook)
            setupCover(binding.coverImageView, book)
        }
        init {
            itemView.apply {
                setOnClickListener {
                    // A holder that has been removed or not yet laid out reports NO_POSITION, and
                    // indexing `books` with it would fail.
                    if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val bookView = books[absoluteAdapterPosition] as BookView.BookItem
                    val localBook = localBook(bookView.book)
                    logEvent("BookViewHolder. onBookClicked: ${bookView.book.externalId}")

                    // The server book is passed whenever it has an `externalId` or there is no
                    // local copy; only books without an `externalId` are handed over as their
                    // local copy.
                    onBookClickListener?.onBookClicked(book = if (localBook == null || bookView.book.externalId != null) bookView.book else localBook)
                    addBookToChangingList(bookView.book.externalId, absoluteAdapterPosition)
                }
                setOnLongClickListener {
                    if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener false
                    val bookView = books[absoluteAdapterPosition] as BookView.BookItem
                    val book = bookView.book

                    onBookLongClickListener?.onItemLongClicked(it, localBook(book) ?: book)
                    logEvent("BookViewHolder. onBookLongClicked: ${bookView.book.externalId}")
                    // Returning true consumes the long press, so no normal click follows it.
                    return@setOnLongClickListener true
                }
            }
        }
    }

    private fun setCoverGradientVisibility(
        coverGradient: ImageView,
        downloadIcon: ImageView,
        book: Book?
    ) {
        coverGradient.visibility = if (downloadIcon.visibility == View.VISIBLE ||
            book?.bookStatus == BookStatus.DOWNLOADING ||
            book?.bookStatus == BookStatus.UPLOADING ||
            book?.bookStatus == BookStatus.ERROR
        ) View.VISIBLE else View.GONE
    }

    /**
     * True when the book has no usable local copy: no match at all, or a match with status NONE or
     * DELETED.
     */
    private fun missingBook(book: Book?): Boolean =
        book == null || book.bookStatus == BookStatus.NONE || book.bookStatus == BookStatus.DELETED

    private fun addBookToChangingList(externalId: Long?, position: Int) {
        // Stores a stub book with status NONE, which the ADDED filter in `setLocalBooks` keeps.
        changedPositions[position] = Book(externalId = externalId, bookStatus = BookStatus.NONE)
    }

    /**
     * Book tiles get a fixed width, full parent height and spacing on the left only.
     */
    private fun setRootSize(view: View) {
        val defaultWidth = getDimension(view.context, R.dimen.bookshelf_book_default_width)
        val width = defaultWidth
        val bookSpacing = getDimension(view.context, R.dimen.book_spacing)
        val layoutParams = ViewGroup.MarginLayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.setMargins(bookSpacing, 0, 0, 0)
        view.layoutParams = layoutParams
    }

    private fun setCoverSize(view: View) {
        val defaultWidth = getDimension(view.context, R.dimen.book_cover_default_width)
        val defaultHeight = getDimension(view.context, R.dimen.book_cover_default_height)
        val width = defaultWidth
        val height = defaultHeight
        view.layoutParams =
            ConstraintLayout.LayoutParams(
                width,
                height
            )
    }

    /**
     * The add tile has spacing on both sides, so the row also ends with a gap.
     */
    private fun setAddBookSize(view: View) {
        val bookSpacing = getDimension(view.context, R.dimen.book_spacing)
        val addBookLayout = view.layoutParams as ViewGroup.MarginLayoutParams
        addBookLayout.setMargins(bookSpacing, 0, bookSpacing, 0)
        view.layoutParams = addBookLayout
    }

    private fun setLoaderSize(view: View) {
        val bookSpacing = getDimension(view.context, R.dimen.book_spacing)
        val addBookLayout = view.layoutParams as ViewGroup.MarginLayoutParams
        addBookLayout.setMargins(bookSpacing, 0, bookSpacing, 0)
        view.layoutParams = addBookLayout
    }

    /**
     * `getDimension` already returns pixels, and COMPLEX_UNIT_PX passes that value through
     * unchanged, so the result is the pixel size truncated to Int; for example, 96.6 becomes 96.
     */
    private fun getDimension(context: Context, dimenID: Int): Int {
        val res: Resources = context.resources
        val dimenInDp = res.getDimension(dimenID)
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            dimenInDp,
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    // A book stops being processed once its local copy is downloading or added
    private fun updateProcessingBooks() {
        // An explicit iterator allows removing entries while walking the map.
        val iterator = processingBooks.entries.iterator()
        while (iterator.hasNext()) {
            val processingBook = iterator.next().value
            val status = localBooks?.firstOrNull { it?.externalId == processingBook.externalId }?.bookStatus
            if (status == BookStatus.DOWNLOADING || status == BookStatus.ADDED) iterator.remove()
        }
    }

    /**
     * For each local copy with status UPLOADING, records the first tile with the same `uploadId`.
     * `return@forEach` ends the inner search and moves on to the next local copy.
     */
    private fun prepareUpdateForUploadingBooks() {
        localBooks?.forEach { localBook ->
            if (localBook?.bookStatus == BookStatus.UPLOADING) {
                books.forEachIndexed { index, bookView ->
                    val book = (bookView as? BookView.BookItem)?.book
                    if (book?.uploadId == localBook.uploadId) {
                        changedPositions[index] = localBook
                        return@forEach
                    }
                }
            }
        }
    }

    /**
     * Same as the uploading pass, but for DOWNLOADING copies matched by `externalId`.
     */
    private fun prepareUpdateForDownloadingBooks() {
        localBooks?.forEach { localBook ->
            if (localBook?.bookStatus == BookStatus.DOWNLOADING) {
                books.forEachIndexed { index, bookView ->
                    val book = (bookView as? BookView.BookItem)?.book
                    if (book?.externalId == localBook.externalId) {
                        changedPositions[index] = localBook
                        return@forEach
                    }
                }
            }
        }
    }

    private fun processingBook(book: Book): Boolean = processingBooks.values.find { it.externalId == book.externalId } != null

    private fun addBookToProcessing(book: Book) {
        processingBooks[book.externalId!!] = book
    }

    /**
     * An updated copy, matched like `localBook`, wins. Without one, only books that have an
     * `externalId` load a remote cover, and the view is left as it is for the others.
     */
    private fun setupCover(view: ImageView, book: Book) {
        val localBook = if (book.externalId != null) updatedBooks?.find { it.externalId == book.externalId }
        else updatedBooks?.find { it.uploadId == book.uploadId }
        localBook?.let {
            updateCover(view, it)
        } ?: run {
            book.externalId?.let { view.loadImage(book.coverUrl) }
        }
    }

    private fun updateCover(imageView: ImageView, book: Book) {
        // A non-empty local cover path is shown from the file; a null or empty path falls back to
        // `coverUrl`.
        book.coverFilePath?.let {
            if (it.isNotEmpty()) {
                imageView.setImageURI(it.toUri())
            } else {
                imageView.loadImage(book.coverUrl)
            }
        } ?: run {
            imageView.loadImage(book.coverUrl)
        }
    }

    private fun logEvent(message: String) {
        crashlyticsProvider.log(javaClass, message)
        logsProvider.log(javaClass, message)
    }

    /**
     * Uses the same matching rule as `updateBook`, and returns the first matching copy or null.
     */
    private fun localBook(book: Book): Book? {
        return if (book.externalId == null) {
            localBooks?.firstOrNull { it?.uploadId == book.uploadId }
        } else {
            localBooks?.firstOrNull { it?.externalId == book.externalId }
        }
    }

    /**
     * Removing the local copy turns the tile back into a missing book, so the rebind shows the
     * download icon again.
     */
    private fun handleCancelDownload(view: View, localBook: Book, position: Int) {
        logEvent("onCancelDownload: ${localBook.externalId}")
        bookDownloadClickListener?.onCancelDownloadSelected(localBook)
        localBooks?.remove(localBook)
        // Posting runs the rebind on the view's thread after the current callback, which also
        // covers calls from the tracker's failure callback.
        view.post {
            notifyItemChanged(position)
        }
    }

    private fun setupAuthor(
        authorTextView: TextView,
        localBook: Book?,
        book: Book
    ) {
        // Uses the local copy's authors when a local copy exists and its authors are non-null, and
        // the shown book's authors otherwise.
        authorTextView.text = localBook?.authors() ?: book.authors()
    }

    /**
     * View type ids used by `getItemViewType`, `onCreateViewHolder` and `onBindViewHolder`; they
     * must stay distinct.
     */
    companion object {
        private const val ITEM_TYPE_BOOK = 0
        private const val ITEM_TYPE_NEW_BOOK = 1
        private const val ITEM_TYPE_LOADER = 2
    }

}
