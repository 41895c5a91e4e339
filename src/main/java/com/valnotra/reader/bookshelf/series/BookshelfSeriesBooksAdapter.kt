/*
 * Shows one series' books as tiles: a loader placeholder until the first page arrives, then book
 * tiles, sometimes followed by an add-book tile. setBooks appends pages of BookView items.
 * setLocalBooks supplies device-side records whose status decides the icons and download progress
 * each tile shows; tiles are matched to these records by externalId, or by uploadId when the book
 * has no externalId. setUpdatedBooks supplies newer copies that replace tiles and whose covers
 * take precedence. Taps go to the optional listeners, and the tapped positions are remembered so
 * that the next setLocalBooks call redraws them.
 */
package com.valnotra.reader.bookshelf.series

import android.app.DownloadManager
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valnotra.reader.bookshelf.AppLogger
import com.valnotra.reader.bookshelf.BookDownloadManager
import com.valnotra.reader.bookshelf.BookView
import com.valnotra.reader.bookshelf.CoverLoader
import com.valnotra.reader.bookshelf.CrashLogger
import com.valnotra.reader.bookshelf.DownloadProgressListener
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
import com.valnotra.reader.domain.model.series.Series
import com.valnotra.reader.epub.core.utils.toUri
import com.google.android.material.progressindicator.CircularProgressIndicator
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

/**
 * Every listener is optional; a null listener leaves only the log line for its action, and
 * downloadManager is used only to build the internal BookDownloadManager.
 */
class BookshelfSeriesBooksAdapter(
    private val series: Series,
    private val downloadManager: DownloadManager,
    private val onBookClickListener: OnBookClickListener? = null,
    private val onBookDownloadingActionClickListener: OnBookDownloadingActionClickListener? = null,
    private val onBookAddClickListener: OnBookAddClickListener<Series>? = null,
    private val onBookLongClickListener: OnBookLongClickListener<Book>? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * View-type codes produced by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        private const val ITEM_TYPE_BOOK = 0
        private const val ITEM_TYPE_NEW_BOOK = 1
        private const val ITEM_TYPE_LOADER = 2
    }

    /**
     * Both loggers are resolved lazily from the Koin instance returned by getKoin, and each
     * receives every logEvent message.
     */
    private val crashLogger: CrashLogger by inject()
    private val logger: AppLogger by inject()

    /**
     * Backing list for every position; getBooks hands out this same list, not a copy.
     */
    private val books: ArrayList<BookView> = ArrayList()
    /**
     * Adapter-wide flag: a tap on any download icon sets it, and only setLocalBooks clears it;
     * while it is set, each progressLayout bound is disabled.
     */
    private var isBookProcessing = false
    /**
     * Positions to redraw on the next setLocalBooks call, each mapped to a book; taps add entries
     * with status NONE, and the prepare methods add local uploading or downloading records.
     */
    private var changedPositions: HashMap<Int, Book> = HashMap()
    /**
     * Built during construction and reads crashLogger, so the global Koin context must already be
     * started when the adapter is created.
     */
    private val bookDownloadManager: BookDownloadManager = BookDownloadManager(downloadManager, crashLogger)

    /**
     * Holds the caller's list itself, so removals in resetBook and handleCancelDownload change
     * that list; null means every tile is treated as missing locally.
     */
    private var localBooks: ArrayList<Book?>? = null
    /**
     * Consulted by setupCover on every bind to pick a newer cover.
     */
    private var updatedBooks: Set<Book>? = null

    /**
     * This is the only place a LoaderItem is added, so the loader is the sole item until the first
     * setBooks call.
     */
    init {
        books.add(BookView.LoaderItem())
        notifyDataSetChanged()
    }

    fun setBooks(
        newBooks: List<BookView>?,
        pageLimit: Int,
    ) {
        var lastIndexBook = if (books.isNotEmpty()) books.last() else null
        var lastIndex = books.size
        // Until the first call the loader is the only item, so removing index 0 removes it and
        // lastIndex drops from 1 to 0.
        if (lastIndexBook is BookView.LoaderItem) {
            books.removeAt(0)
            notifyItemRangeRemoved(0, lastIndex)
            lastIndex--
        }
        // An add-book tile from an earlier call is dropped, so the row ends with one tile at most.
        if (lastIndexBook is BookView.NewBookItem) {
            books.removeAt(lastIndex - 1)
            notifyItemRemoved(lastIndex - 1)
            lastIndex--
        }

        newBooks?.let { books.addAll(it) }
        // An add tile is appended when the list has reached pageLimit items or is still empty.
        if (books.size >= pageLimit || books.isEmpty()) {
            books.add(BookView.NewBookItem())
        }
        // Example: [B1, B2, New] with two new books and pageLimit 4: the old tile goes (lastIndex
        // 2), the list grows to 4, a tile is added, and positions 2 to 4 are announced as
        // inserted.
        notifyItemRangeInserted(lastIndex, books.size - lastIndex)
    }

    fun getBooks(): List<BookView> = books

    fun setLocalBooks(books: List<Book?>?) {
        // The cast throws ClassCastException unless the list is an ArrayList or null.
        localBooks = books as ArrayList<Book?>?
        isBookProcessing = false

        prepareUpdateForUploadingBooks()
        prepareUpdateForDownloadingBooks()

        // Positions whose book is ADDED are dropped; entries from taps carry NONE and so stay and
        // are notified again on every call.
        val activeChanges = mutableMapOf<Int, Book>()
        for (changedPosition in changedPositions) {
            if (changedPosition.value.bookStatus != BookStatus.ADDED) {
                activeChanges[changedPosition.key] = changedPosition.value
            }
        }
        changedPositions = HashMap(activeChanges)

        for (changingPosition in changedPositions) {
            notifyItemChanged(changingPosition.key)
        }
        // Error records with upload status code "upload_book_exists" have their tile removed and
        // the whole list refreshed; other error records stay and show the upload icon.
        if (localBooks != null) {
            val errorBooks: MutableList<Book?> = ArrayList()
            for (localBook in localBooks!!) {
                if (localBook?.bookStatus == BookStatus.ERROR) {
                    errorBooks.add(localBook)
                }
            }
            for (errorBook in errorBooks) {
                if (errorBook != null && "upload_book_exists" == errorBook.uploadStatusCode) {
                    deleteBook(errorBook)
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Each book replaces its tile through updateBook, and the set is kept so setupCover can prefer
     * its cover.
     */
    fun setUpdatedBooks(books: Set<Book>?) {
        updatedBooks = books
        updatedBooks?.forEach { book -> updateBook(book) }
    }

    /**
     * With the local record gone, the next bind treats the book as missing locally, so its
     * download icon can show again.
     */
    fun resetBook(updatedBook: Book) {
        localBooks?.remove(updatedBook)
        notifyDataSetChanged()
    }

    fun updateBook(updatedBook: Book) {
        var currentBookItem: BookView? = null

        // Matches by uploadId when the update has no externalId, otherwise by externalId; every
        // match is notified, but only the last one is recorded and replaced.
        if (updatedBook.externalId == null) {
            books.forEachIndexed { index, item ->
                if (updatedBook.uploadId == (item as? BookView.BookItem)?.book?.uploadId) {
                    notifyItemChanged(index)

                    currentBookItem = item
                }
            }
        } else {
            books.forEachIndexed { index, item ->
                if (updatedBook.externalId == (item as? BookView.BookItem)?.book?.externalId) {
                    notifyItemChanged(index)

                    currentBookItem = item
                }
            }
        }

        // Replacing the item after notifyItemChanged still shows the new data, because
        // RecyclerView rebinds on its next layout pass.
        currentBookItem?.let {
            val updatedBookView = BookView.BookItem(updatedBook)
            books[books.indexOf(it)] = updatedBookView
        }
    }

    /**
     * Removes the first entry equal to a new BookItem wrapping the book, so it relies on BookItem
     * equality; it sends no notification, and setLocalBooks refreshes the whole list after calling
     * it.
     */
    fun deleteBook(removedBook: Book) {
        books.remove(BookView.BookItem(removedBook))
    }

    override fun getItemViewType(position: Int): Int {
        return when (books[position]) {
            is BookView.BookItem -> ITEM_TYPE_BOOK
            is BookView.NewBookItem -> ITEM_TYPE_NEW_BOOK
            is BookView.LoaderItem -> ITEM_TYPE_LOADER
        }
    }

    /**
     * Any view type other than book or add-book gets a loader holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_BOOK -> BookViewHolder(
                ItemBookBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )

            ITEM_TYPE_NEW_BOOK -> AddBookViewHolder(
                ItemAddBookBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )

            else -> LoaderViewHolder(
                ItemBookshelfBookLoaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        val book = books[position]

        when (itemViewType) {
            ITEM_TYPE_BOOK -> (holder as BookViewHolder).bind((book as BookView.BookItem).book)
            ITEM_TYPE_NEW_BOOK -> (holder as AddBookViewHolder).bind()
            else -> (holder as LoaderViewHolder).bind()
        }
    }

    override fun getItemCount() = books.size

    /**
     * Listeners are set once per holder and read the item at absoluteAdapterPosition, so they
     * follow the holder when it is rebound to another position.
     */
    inner class BookViewHolder(private val binding: ItemBookBinding) : RecyclerView.ViewHolder(
        binding.root,
    ) {
        init {
            itemView.setOnClickListener {
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val book = books[absoluteAdapterPosition] as BookView.BookItem
                val localBook = localBook(book.book)

                logEvent("onBookClicked: ${book.book.externalId}")
                // The local record is passed only when the book has no externalId and a local
                // match exists, which is an upload matched by uploadId.
                onBookClickListener?.onBookClicked(
                    book = if (localBook == null || book.book.externalId != null) book.book else localBook,
                )

                // Recording the position makes the next setLocalBooks call redraw this tile with
                // whatever status the listener caused.
                addBookToChangingList(book.book.externalId, absoluteAdapterPosition)
            }
            itemView.setOnLongClickListener { view ->
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener false
                val book = books[absoluteAdapterPosition] as BookView.BookItem
                // A long tap prefers the local record whenever one exists, and returning true
                // consumes the event.
                onBookLongClickListener?.run {
                    val localBook = localBook(book.book)
                    onItemLongClicked(view, localBook ?: book.book)
                }

                logEvent("onBookLongClicked: ${book.book.externalId}")
                true
            }
        }

        /**
         * Reapplies sizes on every bind, then derives each icon, the progress area and the
         * gradient from the matching local record.
         */
        fun bind(book: Book) {
            binding.book = book

            binding.root.setRootSize()
            binding.coverImageLayout.setCoverSize()

            val localBook = localBook(book)

            binding.uploadIconImageView.apply {
                isVisible = localBook?.bookStatus == BookStatus.UPLOADING || localBook?.bookStatus == BookStatus.ERROR
                setOnClickListener {
                    logEvent("onFailedBookClicked: ${book.externalId}")
                    onBookClickListener?.onFailedBookClicked(book)
                }
            }

            binding.downloadIconImageView.apply {
                // Shown when there is no local record or its status is NONE or DELETED, unless the
                // book is invalid.
                isVisible = missingBook(localBook) && !book.invalidBook()
                setOnClickListener {
                    logEvent("onStartDownloadClicked: ${book.externalId}")
                    // The disabled icon and the adapter-wide flag stay until a later bind or
                    // setLocalBooks call.
                    isBookProcessing = true
                    it.isEnabled = false
                    onBookDownloadingActionClickListener?.onStartDownloadClicked(binding.progressIndicator, book)
                    addBookToChangingList(book.externalId, absoluteAdapterPosition)
                }
            }

            binding.progressLayout.apply {
                isEnabled = !this@BookshelfSeriesBooksAdapter.isBookProcessing
                if (localBook != null && localBook.bookStatus == BookStatus.DOWNLOADING) {
                    isVisible = true
                    // Tracks the download by the local downloadId (0 when null); the expected size
                    // is passed only for DRM books and is null otherwise.
                    bookDownloadManager.track(
                        localBook.downloadId ?: 0L,
                        if (book.drm()) {
                            book.size
                        } else {
                            null
                        },
                        binding.progressIndicator,
                        object : DownloadProgressListener {
                            override fun onDownloadProgressChanged(view: CircularProgressIndicator?, percent: Int) {
                                // View.post applies the progress on the view's UI thread,
                                // whichever thread reports it.
                                view?.post { view.progress = percent }
                            }

                            override fun onDownloadFailed() {
                                logEvent("onDownloadFailed: ${localBook.externalId}")
                                // Failure cancels with the local record, while a tap on the
                                // progress area cancels with the remote book.
                                handleCancelDownload(binding.progressLayout, localBook, absoluteAdapterPosition)
                            }
                        },
                    )
                    setOnClickListener {
                        handleCancelDownload(binding.progressLayout, book, absoluteAdapterPosition)
                    }
                } else {
                    isVisible = false
                }
            }

            // Must run after the download icon's visibility is set, because the gradient shows
            // when that icon is visible or the local status is DOWNLOADING, UPLOADING or ERROR.
            setCoverGradientVisibility(binding.coverGradientImageView, binding.downloadIconImageView, localBook)

            setupCover(binding.coverImageView, book)
        }
    }

    /**
     * A tap on the add tile passes the adapter's series, not any book.
     */
    inner class AddBookViewHolder(private val binding: ItemAddBookBinding) : RecyclerView.ViewHolder(
        binding.root,
    ) {
        init {
            itemView.setOnClickListener {
                logEvent("onAddBookClicked")
                onBookAddClickListener?.onAddBookClicked(series)
            }
        }

        fun bind() {
            binding.root.setAddBookSize()
            // isInvisible hides the placeholder info but keeps it in the layout.
            binding.fakeBookInfoLayout.root.isInvisible = true
        }
    }

    inner class LoaderViewHolder(private val binding: ItemBookshelfBookLoaderBinding) :
        RecyclerView.ViewHolder(
            binding.root,
        ) {

        fun bind() {
            binding.root.setLoaderSize()
            binding.fakeBookInfoLayout.root.isInvisible = true
        }
    }

    private fun setCoverGradientVisibility(coverGradient: ImageView, downloadLayout: ImageView, book: Book?) {
        coverGradient.isVisible = downloadLayout.isVisible || book?.bookStatus == BookStatus.DOWNLOADING || book?.bookStatus == BookStatus.UPLOADING || book?.bookStatus == BookStatus.ERROR
    }

    /**
     * A missing local record counts as missing, as do NONE and DELETED.
     */
    private fun missingBook(book: Book?) = book == null || book.bookStatus == BookStatus.NONE || book.bookStatus == BookStatus.DELETED

    private fun addBookToChangingList(externalId: Long?, position: Int) {
        // Status NONE lets the entry survive the ADDED filter in setLocalBooks.
        changedPositions[position] = Book(externalId = externalId, bookStatus = BookStatus.NONE)
    }

    /**
     * Replaces the params on each bind: a fixed width, the parent's height and a left margin of
     * book_spacing.
     */
    private fun View.setRootSize() {
        layoutParams = ViewGroup.MarginLayoutParams(
            context.getDimension(R.dimen.bookshelf_book_default_width),
            ViewGroup.LayoutParams.MATCH_PARENT,
        ).apply {
            setMargins(context.getDimension(R.dimen.book_spacing), 0, 0, 0)
        }
    }

    private fun View.setCoverSize() {
        layoutParams = ConstraintLayout.LayoutParams(
            context.getDimension(R.dimen.book_cover_default_width),
            context.getDimension(R.dimen.book_cover_default_height),
        )
    }

    /**
     * Casts the existing params, so the parent must give MarginLayoutParams; spacing goes on both
     * sides.
     */
    private fun View.setAddBookSize() {
        layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(context.getDimension(R.dimen.book_spacing), 0, context.getDimension(R.dimen.book_spacing), 0)
        }
    }

    private fun View.setLoaderSize() {
        layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(context.getDimension(R.dimen.book_spacing), 0, context.getDimension(R.dimen.book_spacing), 0)
        }
    }

    /**
     * resources.getDimension already returns pixels and COMPLEX_UNIT_PX leaves the value
     * unchanged, so this truncates it, e.g. 12.7 becomes 12.
     */
    private fun Context.getDimension(@DimenRes id: Int) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_PX,
        resources.getDimension(id),
        Resources.getSystem().displayMetrics,
    ).toInt()

    /**
     * For each uploading record, the first position with the same uploadId is recorded;
     * return@forEach ends the inner scan and moves to the next record.
     */
    private fun prepareUpdateForUploadingBooks() {
        if (localBooks == null) return
        localBooks?.let { books ->
            books.filterNotNull().filter { it.bookStatus == BookStatus.UPLOADING }
                .forEach { book ->
                    this.books.forEachIndexed { index, bookView ->
                        val currentBook = (bookView as? BookView.BookItem)?.book
                        if (currentBook?.uploadId == book.uploadId) {
                            changedPositions[index] = book
                            return@forEach
                        }
                    }
                }
        }
    }

    /**
     * Same as for uploads, but for downloading records matched by externalId.
     */
    private fun prepareUpdateForDownloadingBooks() {
        if (localBooks == null) return
        localBooks?.filterNotNull()?.filter { it.bookStatus == BookStatus.DOWNLOADING }
            ?.forEach { book ->
                books.forEachIndexed { index, bookView ->
                    val currentBook = (bookView as? BookView.BookItem)?.book
                    if (currentBook?.externalId == book.externalId) {
                        changedPositions[index] = book
                        return@forEach
                    }
                }
            }
    }

    private fun setupCover(cover: ImageView, book: Book) {
        // The newer copy is looked up by externalId, or by uploadId when there is none; without a
        // newer copy, only books with an externalId load their coverUrl here.
        val relevantUpdatedBook: Book? = if (book.externalId != null) {
            updatedBooks?.find { it.externalId == book.externalId }
        } else {
            updatedBooks?.find { it.uploadId == book.uploadId }
        }

        if (relevantUpdatedBook != null) {
            updateCover(cover, relevantUpdatedBook)
        } else if (book.externalId != null) {
            CoverLoader.load(cover, book.coverUrl)
        }
    }

    private fun updateCover(cover: ImageView, book: Book) {
        // A local cover file is preferred, and the URL is used only when the path is null or
        // empty.
        if (book.coverFilePath.isNullOrEmpty()) {
            CoverLoader.load(cover, book.coverUrl)
        } else {
            cover.setImageURI(book.coverFilePath!!.toUri())
        }
    }

    private fun logEvent(message: String) {
        crashLogger.log(this::class.java, message)
        logger.log(this::class.java, message)
    }

    /**
     * The listener is told first, then the record is dropped and the redraw is posted to run later
     * on the UI thread.
     */
    private fun handleCancelDownload(progressLayout: View, book: Book, position: Int) {
        logEvent("onCancelDownload: ${book.externalId}")
        onBookDownloadingActionClickListener?.onCancelDownloadSelected(book)
        localBooks?.remove(book)
        progressLayout.post {
            notifyItemChanged(position)
        }
    }

    /**
     * Returns the first local record matching by uploadId when the book has no externalId,
     * otherwise by externalId.
     */
    private fun localBook(remoteBook: Book): Book? = localBooks?.find {
        if (remoteBook.externalId == null) {
            it?.uploadId == remoteBook.uploadId
        } else {
            it?.externalId == remoteBook.externalId
        }
    }

    /**
     * Every inject delegate in this adapter resolves from the global Koin context.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
