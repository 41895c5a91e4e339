/*
 * Shows a paged bookshelf grid with three kinds of cells: books, an "add book" tile and a
 * placeholder. Each book cell is bound from its paged Book and, when present, the local copy in
 * localBooksMap. The local copy decides which overlay appears: upload, expired, download or
 * download progress. setLocalBooksMap refreshes that local state and rebinds every cell, while
 * processingBooks remembers download clicks until the local status catches up. The first measured
 * book cover size is kept in lastBookItemSize and reused to size the add and placeholder tiles.
 */
package com.valnotra.reader.bookshelf

import android.content.res.Resources
import android.util.Size
import android.util.TypedValue
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.RelativeLayout.LayoutParams
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.valnotra.reader.bookshelf.BookView.BookItem
import com.valnotra.reader.bookshelf.BookView.NewBookItem
import com.valnotra.reader.bookshelf.databinding.ItemAddBookBinding
import com.valnotra.reader.bookshelf.databinding.ItemBookBinding
import com.valnotra.reader.bookshelf.databinding.ItemNoBookBinding
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookListType
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.book.BooksListType
import com.valnotra.reader.domain.model.book.Key
import com.valnotra.reader.epub.core.utils.toUri
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * BookComparator receives the same listType, so diffing and binding use one rule for whether the
 * list is the CURRENT shelf.
 */
class BooksAdapter<Parent>(
    private val listType: BooksListType? = null,
    private val bookDownloadManager: BookDownloadManager,
    private val onBookClickListener: OnBookClickListener? = null,
    private val onBookDownloadingActionClickListener: OnBookDownloadingActionClickListener? = null,
    private val onBookAddClickListener: OnBookAddClickListener<Parent>? = null,
    private val onBookLongClickListener: OnBookLongClickListener<Book>? = null
) : PagingDataAdapter<BookView, ViewHolder>(BookComparator(listType)), KoinComponent {

    /**
     * Searched by setupCover before the local copy; matches by externalId, or by uploadId when
     * externalId is null.
     */
    private var updatedBooks: Set<Book>? = null
    /**
     * Local state keyed by Book.idKey(); localBook() reads it for every bind, and cancelling a
     * download removes the entry.
     */
    private var localBooksMap: HashMap<Key, Book> = hashMapOf()
    /**
     * Maps an adapter position to a book whose row was clicked, started downloading or is
     * uploading.
     */
    private var changedPositions: HashMap<Int, Book> = hashMapOf()
    /**
     * Keyed by externalId; holds books whose download was requested but whose local status has not
     * yet become ADDED or DOWNLOADING.
     */
    private var processingBooks: HashMap<Long, Book> = hashMapOf()
    private var bookView: View? = null
    /**
     * Stays null until a book cover has been laid out once, and is then kept for the adapter's
     * lifetime.
     */
    var lastBookItemSize: Size? = null
    /**
     * Must be set through setParent before the add tile is clicked, because its click handler
     * dereferences it with !!.
     */
    private var parent: Parent? = null

    private val crashlyticsProvider: CrashlyticsProvider by inject()
    private val logsProvider: LogsProvider by inject()

    /**
     * Stores the value that AddBookViewHolder passes back to onBookAddClickListener.
     */
    fun setParent(parent: Parent) {
        this.parent = parent
    }

    /**
     * A null map is stored as an empty map, so every book then binds as having no local copy.
     */
    fun setLocalBooksMap(map: HashMap<Key, Book>?) {
        localBooksMap = map ?: hashMapOf()
        // Runs before the full rebind so entries whose download is now confirmed locally no longer
        // hide the download button.
        updateProcessingBooks()
        prepareUpdateForUploadingBooks()
        // Drops tracked positions whose book is already ADDED; filter builds a LinkedHashMap,
        // which is a HashMap, so the cast holds.
        changedPositions = changedPositions.filter { it.value.bookStatus != BookStatus.ADDED } as HashMap<Int, Book>
        // Rebinds every visible row, because any book's local status may have changed.
        notifyDataSetChanged()
    }

    /**
     * Any other item, including a null placeholder from paging, is shown as the no-book tile.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is BookItem -> ITEM_TYPE_BOOK
        is NewBookItem -> ITEM_TYPE_NEW_BOOK
        else -> ITEM_TYPE_NO_BOOK
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            ITEM_TYPE_BOOK -> BookViewHolder(ItemBookBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ITEM_TYPE_NEW_BOOK -> AddBookViewHolder(ItemAddBookBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> NoBookViewHolder(ItemNoBookBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * A null item leaves the recycled holder as it was.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            null -> Unit
            is BookItem -> (holder as BookViewHolder).bind(item.book)
            is NewBookItem -> (holder as AddBookViewHolder).bind()
            else -> (holder as NoBookViewHolder).bind()
        }
    }

    /**
     * DiffUtil callback; on the CURRENT shelf a book that has left the CURRENT list type is never
     * treated as the same item.
     */
    class BookComparator(private val listType: BooksListType?) : ItemCallback<BookView>() {

        /**
         * Example on CURRENT: two BookItems with externalId 7 match only when the new book's
         * listTypes contains CURRENT, so a book removed from that list counts as a different item.
         */
        override fun areItemsTheSame(oldItem: BookView, newItem: BookView): Boolean {
            return when {
                listType === BooksListType.CURRENT -> {
                    when {
                        oldItem is BookItem && newItem is BookItem ->
                            oldItem.book.externalId == newItem.book.externalId && newItem.book.currentBook()

                        oldItem is NewBookItem && newItem is NewBookItem ->
                            oldItem.descriptor == newItem.descriptor

                        else -> false
                    }
                }

                else -> {
                    // Other shelves identify books by externalId alone and add tiles by
                    // descriptor.
                    when {
                        oldItem is BookItem && newItem is BookItem ->
                            oldItem.book.externalId == newItem.book.externalId

                        oldItem is NewBookItem && newItem is NewBookItem ->
                            oldItem.descriptor == newItem.descriptor

                        else -> false
                    }
                }
            }
        }

        /**
         * On CURRENT both items are cast to BookItem, so the CURRENT list is expected to hold only
         * book items.
         */
        override fun areContentsTheSame(oldItem: BookView, newItem: BookView): Boolean {
            return when {
                listType === BooksListType.CURRENT -> {
                    val oldBook = (oldItem as BookItem).book
                    val newBook = (newItem as BookItem).book
                    // A change in reading percentage or cover URL makes DiffUtil rebind the row.
                    oldBook.externalId == newBook.externalId &&
                            oldBook.readingPosition?.percentage == newBook.readingPosition?.percentage &&
                            oldBook.coverUrl == newBook.coverUrl &&
                            newItem.book.currentBook()
                }

                else -> {
                    // Outside CURRENT only a bookStatus change counts as new content for a book.
                    when {
                        oldItem is BookItem && newItem is BookItem ->
                            oldItem.book.externalId == newItem.book.externalId && oldItem.book.bookStatus == newItem.book.bookStatus

                        oldItem is NewBookItem && newItem is NewBookItem ->
                            oldItem.descriptor == newItem.descriptor

                        else -> false
                    }
                }
            }
        }

        /**
         * A book with null listTypes counts as not current.
         */
        private fun Book.currentBook() = listTypes?.contains(BookListType.CURRENT) ?: false

    }

    /**
     * Compares the local copy's status with the given book and rebinds the row when they differ.
     */
    private fun notifyItemChange(position: Int, book: Book) {
        localBook(book)?.apply {
            if (bookStatus != book.bookStatus) {
                notifyItemChanged(position)
                if (this.bookStatus == BookStatus.ADDED) {
                    this.bookStatus = BookStatus.ADDED
                    changedPositions[position] = this
                }
            }
        }
    }

    /**
     * Uses the iterator so entries can be removed while looping; books with no local copy stay in
     * processing.
     */
    private fun updateProcessingBooks() {
        val iterator = processingBooks.iterator()
        while (iterator.hasNext()) {
            val book = localBook(iterator.next().value)
            when (book?.bookStatus) {
                BookStatus.ADDED, BookStatus.DOWNLOADING ->
                    iterator.remove()

                else -> Unit
            }
        }
    }

    /**
     * For each local book in UPLOADING status, records the first snapshot position whose BookItem
     * has the same uploadId.
     */
    private fun prepareUpdateForUploadingBooks() {
        localBooksMap.values.filter { it.bookStatus == BookStatus.UPLOADING }
            .forEach { uploadingBook ->
                snapshot().forEachIndexed { index, bookView ->
                    val uploadId = (bookView as? BookItem)?.book?.uploadId
                    if (uploadId == uploadingBook.uploadId) {
                        changedPositions[index] = uploadingBook
                        // The label belongs to the outer forEach, so scanning stops at the first
                        // match for this uploading book and moves on to the next one.
                        return@forEach
                    }
                }
            }
    }

    private fun addBookToChangingList(bookId: Long?, position: Int) {
        // Stored with status NONE, as a placeholder entry for the position.
        changedPositions[position] = Book(externalId = bookId, bookStatus = BookStatus.NONE)
    }

    /**
     * Matches by externalId only, so another Book instance for the same title also counts as
     * processing.
     */
    private fun processingBook(book: Book) = processingBooks.values.any { it.externalId == book.externalId }

    private fun addBookToProcessing(book: Book) {
        // Requires a non-null externalId; a book without one throws here.
        processingBooks[book.externalId!!] = book
    }

    /**
     * Shared by the cancel click and by download failure; removing the local entry makes the
     * rebind fall back to the download button.
     */
    private fun handleCancelDownload(view: View, book: Book, position: Int) {
        logEvent("onCancelDownload: ${book.externalId}")
        onBookDownloadingActionClickListener?.onCancelDownloadSelected(book)
        localBooksMap.remove(book.idKey())
        // Posted to the view's queue so the rebind runs after the current callback; a position of
        // -1, such as a book no longer in the snapshot, skips the rebind.
        view.post { if (position >= 0) notifyItemChanged(position) }
    }

    /**
     * The local copy's authors take precedence over the paged book's authors.
     */
    private fun setupAuthor(textView: TextView, localBook: Book?, descriptionBook: Book) {
        if (localBook != null) {
            textView.text = localBook.authors()
        } else {
            textView.text = descriptionBook.authors()
        }
    }

    private fun setupCover(imageView: ImageView, book: Book) {
        ((if (book.externalId != null) updatedBooks?.firstOrNull { it.externalId == book.externalId }
        else updatedBooks?.firstOrNull { it.uploadId == book.uploadId }) ?: localBook(book))?.also {
            // A matching entry in updatedBooks is looked up by externalId, or by uploadId when
            // externalId is null, and then the local copy; without either the remote cover URL
            // is used.
            updateCover(imageView, it)
        } ?: run {
            // Reached only when neither updatedBooks nor localBooksMap has a match.
            imageView.loadCover(book.coverUrl)
        }
    }

    /**
     * A downloaded cover file takes priority; an empty or null path falls back to loading
     * coverUrl.
     */
    private fun updateCover(imageView: ImageView, book: Book) {
        if (!book.coverFilePath.isNullOrEmpty()) {
            imageView.setImageURI(book.coverFilePath!!.toUri())
        } else {
            imageView.loadCover(book.coverUrl)
        }
    }

    /**
     * Sends each event to both the crash log and the app log, tagged with this class.
     */
    private fun logEvent(event: String) {
        crashlyticsProvider.log(BooksAdapter::class.java, event)
        logsProvider.log(BooksAdapter::class.java, event)
    }

    /**
     * Lookup uses idKey(), so it finds the same key that the local map was filled under.
     */
    private fun localBook(book: Book): Book? {
        return localBooksMap[book.idKey()]
    }

    inner class BookViewHolder(private val binding: ItemBookBinding) : ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // Clicks can arrive after the item has left the adapter; NO_POSITION means there
                // is no book to read.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val book = (getItem(absoluteAdapterPosition) as BookItem).book
                logEvent("BookViewHolder. onBookClicked: ${book.externalId}")
                onBookClickListener?.onBookClicked(book = book)
                // Called after the listener, using the position current at click time.
                addBookToChangingList(book.externalId, absoluteAdapterPosition)
            }
            itemView.setOnLongClickListener { view ->
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener false
                val book = (getItem(absoluteAdapterPosition) as BookItem).book
                logEvent("BookViewHolder. onBookLongClicked: ${book.externalId}")
                // The local copy is passed when it exists, so the handler sees local status and
                // fields.
                onBookLongClickListener?.onItemLongClicked(view, localBook(book) ?: book)
                true
            }
        }

        /**
         * Resets every overlay to GONE first, because recycled holders keep the visibility of the
         * book they showed before.
         */
        fun bind(descriptionBook: Book) {
            binding.apply {
                book = descriptionBook
                infoIconImageView.visibility = GONE
                downloadIconImageView.visibility = GONE
                progressLayout.visibility = GONE
                coverGradientImageView.visibility = GONE

                setRootSize(root)
                bookView = root
                val localBook = localBook(descriptionBook)
                // Takes the local copy when its updatedAt is strictly newer. Example: local 200
                // and paged 150 give the local copy; equal values, or no local copy (treated as
                // 0), give the paged book.
                val updatedBook = if ((localBook?.updatedAt?.toLong() ?: 0L) > (binding.book?.updatedAt?.toLong() ?: 0L)) localBook!! else binding.book!!
                val isBookProcessing = processingBook(descriptionBook)
                setupAuthor(authorTextView, localBook, descriptionBook)

                // An upload that failed because the book already exists does not get the upload
                // icon and falls through to the later checks.
                if ((localBook?.bookStatus == BookStatus.UPLOADING || localBook?.bookStatus == BookStatus.ERROR) &&
                    localBook.uploadStatusCode != "upload_book_exists"
                ) {
                    coverGradientImageView.visibility = VISIBLE
                    infoIconImageView.visibility = VISIBLE
                    infoIconImageView.setImageResource(R.drawable.ic_bookshelf_upload)
                    infoIconImageView.setOnClickListener {
                        logEvent("BookViewHolder. onFailedBookClicked: ${descriptionBook.externalId}")
                        onBookClickListener?.onFailedBookClicked(descriptionBook)
                    }
                } else if (updatedBook.expired() == true && (updatedBook.source != null)) {
                    coverGradientImageView.visibility = VISIBLE
                    infoIconImageView.visibility = VISIBLE
                    infoIconImageView.setImageResource(R.drawable.ic_bookshelf_expired)
                    infoIconImageView.setOnClickListener {
                        logEvent("BookViewHolder. onExpiredBookClicked: ${descriptionBook.externalId}")
                        onBookClickListener?.onExpiredBookClicked(descriptionBook)
                    }
                } else if ((localBook?.missingBook() != false) && !descriptionBook.invalidBook()) {
                    coverGradientImageView.visibility = VISIBLE
                    downloadIconImageView.apply {
                        if (localBook?.missingBook() != false) {
                            // While a download request is pending in processingBooks, the button
                            // is hidden and disabled so it cannot be started twice.
                            isEnabled = !isBookProcessing
                            visibility = if (isBookProcessing) GONE else VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                        setOnClickListener {
                            logEvent("BookViewHolder. onStartDownloadClicked: ${descriptionBook.externalId}")
                            // Disabled at once, before the rebind caused by setLocalBooksMap, so
                            // repeated taps do nothing.
                            isEnabled = false
                            addBookToProcessing(descriptionBook)
                            onBookDownloadingActionClickListener?.onStartDownloadClicked(progressIndicator, descriptionBook)
                            addBookToChangingList(descriptionBook.externalId, absoluteAdapterPosition)
                        }
                    }
                } else if (localBook?.bookStatus == BookStatus.DOWNLOADING) {
                    coverGradientImageView.visibility = VISIBLE
                    progressLayout.apply {
                        isEnabled = !isBookProcessing
                        if (localBook.bookStatus == BookStatus.DOWNLOADING) {
                            visibility = VISIBLE

                            // The listener is registered on every bind of a downloading book, so
                            // the progress callbacks follow the current binding.
                            bookDownloadManager.download(localBook.externalId!!, this@BooksAdapter::class.hashCode(), object : DownloadProgressListener {
                                override fun onProgress(bookId: Long, totalBytes: Long, percent: Int) {
                                    progressIndicator.apply {
                                        post {
                                            // The holder may have been recycled for another book
                                            // by the time progress arrives; the check keeps
                                            // progress off the wrong cover.
                                            if (binding.book?.externalId == localBook.externalId) {
                                                progress = percent
                                            }
                                        }
                                    }
                                }

                                override fun onFailed(bookId: Long, responseCode: Long) {
                                    logEvent("BookViewHolder. onDownloadFailed: ${localBook.externalId}")
                                    downloadIconImageView.post {
                                        downloadIconImageView.isEnabled = true
                                    }
                                    progressLayout.post {
                                        // Looks the position up again in the current snapshot,
                                        // because the holder's own position may be stale when the
                                        // failure arrives.
                                        val position = snapshot().indexOfFirst {
                                            (it as? BookItem)?.book?.externalId == localBook.externalId
                                        }
                                        handleCancelDownload(progressLayout, localBook, position)
                                    }
                                }

                                override fun onSuccess(bookId: Long, totalBytes: Long) {
                                }
                            })

                            // Tapping the progress area cancels the download and rebinds the row
                            // without its local entry.
                            setOnClickListener {
                                handleCancelDownload(progressLayout, localBook, absoluteAdapterPosition)
                            }
                        }
                    }
                } else {
                    progressLayout.visibility = GONE
                }

                // Remember the first measured cover size so the placeholder items can match it
                val view = coverImageLayout
                // A cover that is already laid out can be measured now; otherwise the size is read
                // after the next layout pass.
                if (view.isLaidOut && !view.isLayoutRequested) {
                    if (lastBookItemSize == null) {
                        lastBookItemSize = Size(view.measuredWidth, view.measuredHeight)
                        binding.root.post {
                            // Posted so the adapter is not notified during binding; rebinding the
                            // last position lets a trailing add or placeholder tile take the new
                            // size.
                            notifyItemChanged(itemCount - 1)
                        }
                    }
                } else {
                    view.addOnLayoutChangeListener(
                        object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View,
                                left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                            ) {
                                // Removed on the first callback so the listener runs once and does
                                // not pile up on a recycled view.
                                v.removeOnLayoutChangeListener(this)
                                if (lastBookItemSize == null) {
                                    lastBookItemSize = Size(v.measuredWidth, v.measuredHeight)
                                    binding.root.post {
                                        notifyItemChanged(itemCount - 1)
                                    }
                                }
                            }
                        }
                    )
                }
                setupCover(coverImageView, descriptionBook)
            }
        }

        /**
         * COMPLEX_UNIT_PX returns the value unchanged, so a book_spacing of 12.7 px gives 12 after
         * toInt.
         */
        private fun setRootSize(root: View) {
            val margin = TypedValue.applyDimension(
                COMPLEX_UNIT_PX,
                root.resources.getDimension(R.dimen.book_spacing),
                Resources.getSystem().displayMetrics
            ).toInt()

            // Replaces the root's layout params with full-width, wrap-content ones, and spacing is
            // applied as padding rather than margins.
            val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            root.apply {
                setPadding(margin, margin, margin, margin)
                this.layoutParams = layoutParams
            }
        }
    }

    /**
     * Placeholder tile; it matches a real book's cover size once one has been measured.
     */
    inner class NoBookViewHolder(private val binding: ItemNoBookBinding) : ViewHolder(binding.root) {

        fun bind() {
            // Before any book cover has been measured, the layout's own cover size is kept.
            lastBookItemSize?.also {
                binding.coverImageLayout.layoutParams = LayoutParams(it.width, it.height)
            }
            val margin = TypedValue.applyDimension(
                COMPLEX_UNIT_PX,
                binding.root.resources.getDimension(R.dimen.book_spacing),
                Resources.getSystem().displayMetrics
            ).toInt()
            // Expects the root's current layout params to be MarginLayoutParams; spacing is
            // applied as margins on all four sides.
            binding.root.layoutParams = (binding.root.layoutParams as MarginLayoutParams).also {
                it.setMargins(margin, margin, margin, margin)
            }
        }
    }

    inner class AddBookViewHolder(private val binding: ItemAddBookBinding) : ViewHolder(binding.root) {

        init {
            // Logs and forwards the click with the stored parent; the !! throws if setParent was
            // never called.
            itemView.setOnClickListener {
                logEvent("onAddBookClicked")
                onBookAddClickListener?.onAddBookClicked(parent!!)
            }
        }

        fun bind() {
            // Uses the same measured cover size as the placeholder tile, so add and book tiles
            // line up.
            lastBookItemSize?.also {
                binding.coverImageLayout.layoutParams = LayoutParams(it.width, it.height)
            }
            val margin = TypedValue.applyDimension(
                COMPLEX_UNIT_PX,
                binding.root.resources.getDimension(R.dimen.book_spacing),
                Resources.getSystem().displayMetrics
            ).toInt()

            binding.root.layoutParams = (binding.root.layoutParams as MarginLayoutParams).also {
                it.setMargins(margin, margin, margin, margin)
            }
        }
    }

    /**
     * View type codes returned by getItemViewType and used in onCreateViewHolder; each must stay
     * distinct.
     */
    companion object {
        private const val ITEM_TYPE_BOOK = 0
        private const val ITEM_TYPE_NEW_BOOK = 1
        private const val ITEM_TYPE_NO_BOOK = 2
    }
}
