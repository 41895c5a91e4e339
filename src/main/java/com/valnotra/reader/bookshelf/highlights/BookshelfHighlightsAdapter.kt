/*
 * Binds paged bookshelf highlights into list rows that show the book's cover, download, upload and
 * progress controls, the highlight's quote as text or as an image, its note and its tags. Each
 * row's book is matched to the local records from setLocalBooks by externalId, or by uploadId when
 * externalId is null, and that record's status decides which controls appear. processingBooks
 * keeps a tapped download disabled until the local status becomes DOWNLOADING or ADDED.
 * changedPositions holds rows whose book state is expected to change, and each setLocalBooks call
 * rebinds those whose local status now differs. Image highlights are rendered from the local PDF
 * on a coroutine and cached on the highlight's rectBitmap.
 */
package com.valnotra.reader.bookshelf.highlights

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.graphics.Color
import android.graphics.Rect
import android.text.Html
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valnotra.reader.bookshelf.BookHighlightView
import com.valnotra.reader.bookshelf.OnBookClickListener
import com.valnotra.reader.bookshelf.OnBookDownloadingActionClickListener
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.bookshelf.databinding.ItemBookshelfHighlightBinding
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.epub.core.utils.toUri
import com.valnotra.reader.pdf.PdfDocumentHolder
import com.valnotra.reader.pdf.ui.annotations.AnnotationsManager
import com.valnotra.reader.ui.common.utils.formattedText
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import o.getComponentName
import o.getContentPaddingRight
import o.onPreventCornerOverlapChanged
import o.setMargin
import o.updateBounds
import o.chooseSubjectInVariables
import o.getContentPaddingTop as Highlight

/**
 * Rows are diffed by HighlightComparator, so a paging update rebinds a row only when the
 * highlight's color, note or updatedAt, or its book's status, changes.
 */
class BookshelfHighlightsAdapter(
    private val downloadManager: DownloadManager,
    private val onBookClickListener: OnBookClickListener,
    private val bookDownloadingActionClickListener: OnBookDownloadingActionClickListener,
    private val onHighlightActionListener: OnBookshelfHighlightActionListener
) : PagingDataAdapter<BookHighlightView, RecyclerView.ViewHolder>(HighlightComparator()), KoinComponent {
    /**
     * Both providers receive every logEvent message; crashlyticsProvider is also handed to
     * bookDownloadManager while the adapter is constructed, so it is resolved from Koin at that
     * point rather than on first log.
     */
    private val crashlyticsProvider: updateBounds by inject()
    private val logsProvider: chooseSubjectInVariables by inject()
    /**
     * Used only by prepareImageHighlight to open the PDF of a book that is on the device.
     */
    private val pdfDocumentHolder: PdfDocumentHolder by inject()

    /**
     * Null until setLocalBooks is first called; until then every lookup yields null, so each row
     * is treated as a book missing from the device.
     */
    private var localBooks: ArrayList<Book>? = null
    /**
     * Read by setupCover, where an entry matching the row's book supplies the cover in place of
     * the row's own book.
     */
    private var updatedBooks: Set<Book>? = null
    /**
     * Maps a row position to a Book: NONE placeholders from addBookToChangingList, or the local
     * ADDED record stored by notifyItemChange, which the next setLocalBooks drops.
     */
    private var changedPositions = hashMapOf<Int, Book>()
    /**
     * Keyed by externalId; holds books whose download was tapped in this list and not yet seen as
     * DOWNLOADING or ADDED locally.
     */
    private var processingBooks: HashMap<Long, Book> = hashMapOf()
    /**
     * Receives a downloadId in setupProgressLayout together with a listener whose callbacks move
     * the progress indicator or cancel the download.
     */
    private var bookDownloadManager = getComponentName(downloadManager, crashlyticsProvider)
    /**
     * Recorded once from the first measured cover layout and not reset by this class; null means
     * no row has been measured yet.
     */
    var lastBookItemSize: Size? = null

    /**
     * Order matters: processingBooks is pruned against the new records, ADDED entries are dropped
     * from changedPositions, then each remaining position is compared with its new local record.
     * Example: after a download tap at position 3 stores a NONE placeholder, a new list that
     * reports that book as DOWNLOADING makes notifyItemChange rebind row 3.
     */
    fun setLocalBooks(books: List<Book>) {
        localBooks = books as ArrayList<Book>
        updateProcessingBooks()
        // Keeps every entry whose stored book is not ADDED; filterValues builds a LinkedHashMap,
        // which the cast accepts as a HashMap.
        changedPositions = changedPositions.filterValues { it.bookStatus != BookStatus.ADDED } as HashMap<Int, Book>
        changedPositions.forEach {
            notifyItemChange(it.key, it.value)
        }
    }

    /**
     * Every row uses the same layout and holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBookshelfHighlightBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BookHighlightViewHolder(binding)
    }

    /**
     * A null item, a placeholder not yet loaded, leaves the row as it is; every non-null item is
     * cast to BookHighlightItem.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            (holder as BookHighlightViewHolder).bind(it as BookHighlightView.BookHighlightItem)
        }
    }

    /**
     * Rebinds the row only when the local record's status differs from the stored one. If no local
     * record has the same externalId, nothing happens and the entry waits for a later
     * setLocalBooks.
     */
    private fun notifyItemChange(position: Int, book: Book) {
        localBooks?.find { it.externalId == book.externalId }?.let {
            if (it.bookStatus != book.bookStatus) {
                notifyItemChanged(position)
                // As soon as we updated the item we remove it from the pool of updated books
                if (it.bookStatus == BookStatus.ADDED) {
                    it.bookStatus = BookStatus.ADDED
                    changedPositions[position] = it
                }
            }
        }
    }

    /**
     * A book with no local record, or with any status other than DOWNLOADING or ADDED, stays
     * processing and keeps its controls disabled. Entries are removed through the iterator because
     * the map is changed while it is walked.
     */
    private fun updateProcessingBooks() {
        val iterator = processingBooks.iterator()
        while (iterator.hasNext()) {
            val processingBook = iterator.next()
            val localBook = localBooks?.firstOrNull { it.externalId == processingBook.value.externalId }
            val localBookStatus = localBook?.bookStatus
            if (localBookStatus == BookStatus.DOWNLOADING || localBookStatus == BookStatus.ADDED) {
                iterator.remove()
            }
        }
    }

    /**
     * Depends on setupDownloadIcon having set the download icon's visibility first, which bind
     * does by calling it earlier.
     */
    private fun ImageView.setCoverGradientVisibility(downloadIconImageView: ImageView, book: Book?) {
        val bookStatus = book?.bookStatus
        visibility = if (downloadIconImageView.visibility == View.VISIBLE ||
            bookStatus == BookStatus.DOWNLOADING || bookStatus == BookStatus.UPLOADING || bookStatus == BookStatus.ERROR
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * No local record, NONE and DELETED all count as the book not being on the device.
     */
    private fun missingBook(localBook: Book?) =
            localBook == null || localBook.bookStatus == BookStatus.NONE || localBook.bookStatus == BookStatus.DELETED

    /**
     * Marks the tapped position and every loaded row showing the same book with a NONE
     * placeholder, so the next setLocalBooks rebinds all of them once that book's local status is
     * anything but NONE. Only items in the current snapshot are scanned; pages not yet loaded are
     * not marked.
     */
    private fun addBookToChangingList(externalId: Long?, position: Int) {
        changedPositions[position] = Book(externalId = externalId, bookStatus = BookStatus.NONE)
        snapshot().forEachIndexed { index, item ->
            if (item is BookHighlightView.BookHighlightItem && item.booksHighlight.book.externalId == externalId) {
                changedPositions[index] = Book(externalId = externalId, bookStatus = BookStatus.NONE)
            }
        }
    }

    private fun processingBook(book: Book): Boolean = processingBooks.values.any { it.externalId == book.externalId }
    private fun addBookToProcessing(book: Book) {
        // The !! throws for a book without externalId; a second tap on the same book replaces its
        // entry.
        processingBooks[book.externalId!!] = book
    }

    /**
     * Tells the listener, removes the book from localBooks, marks its rows as changing, then posts
     * the rebind so it runs after the current click or download callback returns.
     */
    private fun handleCancelDownload(view: View, book: Book, position: Int) {
        logEvent("onCancelDownload: ${book.externalId}")
        bookDownloadingActionClickListener.onCancelDownloadSelected(book)
        localBooks?.remove(book)
        addBookToChangingList(book.externalId, position)
        view.post { notifyItemChanged(position) }
    }

    /**
     * Matches updatedBooks by externalId, or by uploadId for books without one. Without a match,
     * only books with an externalId get their coverUrl loaded here.
     */
    private fun ImageView.setupCover(book: Book) {
        val updatedBook = updatedBooks?.firstOrNull {
            if (book.externalId != null) it.externalId == book.externalId else it.uploadId == book.uploadId
        }
        if (updatedBook != null) {
            updateCover(updatedBook)
        } else {
            if (book.externalId != null) {
                onPreventCornerOverlapChanged.xc_(this, book.coverUrl)
            }
        }
    }

    /**
     * A non-empty local coverFilePath is shown directly; a null or empty path falls back to
     * coverUrl.
     */
    private fun ImageView.updateCover(book: Book) {
        val coverFilePath = book.coverFilePath
        if (!coverFilePath.isNullOrEmpty()) {
            setImageURI(coverFilePath.toUri())
        } else {
            onPreventCornerOverlapChanged.xc_(this, book.coverUrl)
        }
    }

    /**
     * Shown only for a local status of UPLOADING or ERROR; the listener is set on every bind but
     * fires only while the icon is visible.
     */
    private fun ImageView.setupUploadIcon(book: Book, localBook: Book?) {
        visibility = if (listOf(BookStatus.UPLOADING, BookStatus.ERROR).contains(localBook?.bookStatus)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        setOnClickListener { onBookClickListener.onFailedBookClicked(book) }
    }

    /**
     * Visible when the book is not on the device and is valid, and disabled while processing so a
     * repeated tap cannot start a second download. A tap disables the icon at once, records the
     * book as processing and marks its rows, so later binds keep it disabled until setLocalBooks
     * sees DOWNLOADING or ADDED.
     */
    private fun ItemBookshelfHighlightBinding.setupDownloadIcon(
        book: Book,
        localBook: Book?,
        downloadingBook: Boolean,
        position: Int
    ) {
        downloadIconImageView.apply {
            isEnabled = !downloadingBook
            visibility = if (missingBook(localBook) && !book.invalidBook()) View.VISIBLE else View.GONE
            setOnClickListener {
                logEvent("onStartDownloadClicked: ${book.externalId}")
                addBookToProcessing(book)
                it.isEnabled = false
                bookDownloadingActionClickListener.onStartDownloadClicked(progressIndicator, book)
                addBookToChangingList(book.externalId, position)
            }
        }
    }

    /**
     * Shown only while the local status is DOWNLOADING. A missing downloadId is passed as 0, and
     * the size is passed only when drm() is true. Both a failed download and a tap on the layout
     * go through handleCancelDownload.
     */
    private fun ItemBookshelfHighlightBinding.setupProgressLayout(
        book: Book,
        localBook: Book?,
        downloadingBook: Boolean,
        position: Int
    ) {
        progressLayout.apply {
            isEnabled = !downloadingBook
            if (localBook?.bookStatus == BookStatus.DOWNLOADING) {
                visibility = View.VISIBLE
                bookDownloadManager.RemoteActionCompatParcelizer(
                    book.downloadId?.toLong() ?: 0,
                    if (book.drm()) book.size else null,
                    progressIndicator,
                    object : getContentPaddingRight {
                        override fun onDownloadProgressChanged(progressIndicator: CircularProgressIndicator?, progress: Int) {
                            // Posting to the indicator runs the update on the main thread.
                            progressIndicator?.post {
                                progressIndicator.progress = progress
                            }
                        }

                        override fun onDownloadFailed() {
                            logEvent("onDownloadFailed: ${book.externalId}")
                            handleCancelDownload(this@apply, book, position)
                        }
                    }
                )

                setOnClickListener {
                    handleCancelDownload(it, book, position)
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * A non-null color goes through Color.parseColor, such as "#FFCC00"; a string it cannot parse
     * makes it throw IllegalArgumentException. A null color uses highlightsDefaultColor.
     */
    private fun View.setupColorLine(highlight: Highlight) {
        val color = highlight.color
        if (color != null) {
            setBackgroundColor(Color.parseColor(highlight.color))
        } else {
            setBackgroundColor(ContextCompat.getColor(context, R.color.highlightsDefaultColor))
        }
    }

    /**
     * The HTML quote wins over the plain quote; when both are null the text becomes null.
     */
    private fun TextView.setupText(highlight: Highlight) {
        visibility = View.VISIBLE
        text = if (highlight.quoteHtml != null) {
            Html.fromHtml(highlight.quoteHtml)
        } else {
            highlight.quote?.let { formattedText(it) }
        }
    }

    /**
     * A null rectBitmap clears the image.
     */
    private fun ImageView.setupImage(highlight: Highlight) {
        setImageBitmap(highlight.rectBitmap)
    }

    private fun ImageView.loadImage(highlight: Highlight) {
        onPreventCornerOverlapChanged.xc_(this, highlight.quoteImageUrl)
    }

    /**
     * Width and height are scaled by screen density, and a null or NaN dimension gives 0. Example:
     * a width of 120 at density 2.75 gives 330 pixels, truncated by toInt.
     */
    private fun ImageView.setupImageView(highlight: Highlight) {
        visibility = View.VISIBLE
        layoutParams.apply {
            val metrics = resources.displayMetrics
            this.width = ((highlight.quoteImageWidth?.toDouble()?.takeIf { !it.isNaN() } ?: 0.0) * metrics.density).toInt()
            this.height = ((highlight.quoteImageHeight?.toDouble()?.takeIf { !it.isNaN() } ?: 0.0) * metrics.density).toInt()
        }
        invalidate()
    }

    private fun TextView.setupNote(highlight: Highlight) {
        val note = highlight.note
        // Null and empty notes are both hidden.
        if (!note.isNullOrEmpty()) {
            visibility = View.VISIBLE
            text = note
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Existing chips are removed before adding, so a recycled row does not keep the previous
     * highlight's tags.
     */
    private fun ItemBookshelfHighlightBinding.setupTags(highlight: Highlight) {
        val highlightTags = highlight.tags
        tagsChipGroup.apply {
            if (!highlightTags.isNullOrEmpty()) {
                visibility = View.VISIBLE
                removeAllViews()
                highlightTags.forEach { addTag(this, it) }
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * The chip is inflated with attachToRoot false and then added explicitly, so the cast to Chip
     * applies to the inflated view, not the group.
     */
    private fun addTag(chipGroup: ChipGroup, tag: String) {
        (LayoutInflater.from(chipGroup.context).inflate(R.layout.item_bookshelf_highlight_tag, chipGroup, false) as Chip)
            .apply {
                text = tag
                chipGroup.addView(this)
            }
    }

    private fun logEvent(eventMessage: String) {
        crashlyticsProvider.asInterface(BookshelfHighlightsAdapter::class.java, eventMessage)
        logsProvider.getDefaultImpl(BookshelfHighlightsAdapter::class.java, eventMessage)
    }

    /**
     * Books without externalId are matched by uploadId; the rest by externalId.
     */
    private fun localBook(book: Book) = if (book.externalId == null) {
        localBooks?.firstOrNull { it.uploadId == book.uploadId }
    } else {
        localBooks?.firstOrNull { it.externalId == book.externalId }
    }

    /**
     * The click listener is set once per holder and reads the item at its current position when
     * tapped, so it follows the row through recycling.
     */
    inner class BookHighlightViewHolder(private val binding: ItemBookshelfHighlightBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // A row that was removed, or whose position is pending, ignores the tap.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val highlightItem = getItem(absoluteAdapterPosition) as BookHighlightView.BookHighlightItem
                // The local record is preferred so the listener gets the book's current status;
                // the row's own book is the fallback.
                val book = localBook(highlightItem.booksHighlight.book) ?: highlightItem.booksHighlight.book
                // Clears the cached bitmap on the shared highlight before passing it on, so the
                // next bind renders the region again.
                onBookClickListener.onBookClicked(book, highlightItem.booksHighlight.highlight.apply { rectBitmap = null })
                addBookToChangingList(highlightItem.booksHighlight.book.externalId, absoluteAdapterPosition)
            }
        }

        fun bind(booksHighlightItem: BookHighlightView.BookHighlightItem) {
            binding.book = booksHighlightItem.booksHighlight.book
            binding.highlight = booksHighlightItem.booksHighlight.highlight
            val localBook = localBook(booksHighlightItem.booksHighlight.book)
            // True while the book's download was tapped and not yet confirmed by the local
            // records; it disables both the download icon and the progress layout.
            val downloadingBook = processingBook(booksHighlightItem.booksHighlight.book)

            // BUTTONS
            // upload icon
            binding.uploadIconImageView.setupUploadIcon(booksHighlightItem.booksHighlight.book, localBook)
            // download icon
            binding.setupDownloadIcon(
                booksHighlightItem.booksHighlight.book,
                localBook,
                downloadingBook,
                absoluteAdapterPosition
            )
            // progress layout
            binding.setupProgressLayout(
                booksHighlightItem.booksHighlight.book,
                localBook,
                downloadingBook,
                absoluteAdapterPosition
            )
            // cover gradient layer
            binding.coverGradientImageView.setCoverGradientVisibility(binding.downloadIconImageView, localBook)

            // lastBookItemSize is recorded once from the cover layout's measured size. If the
            // layout has not been laid out, a layout listener waits for it; either way the last
            // row is rebound through a post, because notifying during a bind or layout pass is
            // rejected by RecyclerView.
            val coverImageLayout = binding.coverImageLayout
            if (!ViewCompat.isLaidOut(coverImageLayout) || coverImageLayout.isLayoutRequested) {
                coverImageLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first so the listener handles only one layout pass.
                        v.removeOnLayoutChangeListener(this)
                        if (lastBookItemSize == null) {
                            lastBookItemSize = Size(v.measuredWidth, v.measuredHeight)
                            binding.root.post { notifyItemChanged(itemCount - 1) }
                        }
                    }
                })
            } else if (lastBookItemSize == null) {
                lastBookItemSize = Size(coverImageLayout.measuredWidth, coverImageLayout.measuredHeight)
                binding.root.post { notifyItemChanged(itemCount - 1) }
            }

            // -- HIGHLIGHT CONTENT
            // cover
            binding.coverImageView.setupCover(booksHighlightItem.booksHighlight.book)
            // color line
            binding.colorLineView.setupColorLine(booksHighlightItem.booksHighlight.highlight)
            // text or image
            booksHighlightItem.booksHighlight.highlight.apply {
                // The image branch needs both quoteImageWidth and quoteImageHeight; if either is
                // null the quote is shown as text.
                if (quoteImageWidth != null && quoteImageHeight != null) {
                    binding.apply {
                        textTextView.visibility = View.GONE
                        imageImageView.setupImageView(booksHighlightItem.booksHighlight.highlight)
                        // Runs after setupImageView so the view already has its size when the
                        // bitmap or remote image arrives.
                        imageImageView.prepareImageHighlight(localBook, booksHighlightItem.booksHighlight.highlight)
                    }
                } else {
                    binding.apply {
                        imageImageView.visibility = View.GONE
                        textTextView.setupText(booksHighlightItem.booksHighlight.highlight)
                    }
                }
            }
            // note
            binding.noteTextView.setupNote(booksHighlightItem.booksHighlight.highlight)

            // action buttons
            // Note
            binding.notesImageButton.setOnClickListener {
                // The notes callback receives the whole booksHighlight, while share below receives
                // only the highlight.
                onHighlightActionListener.onHighlightNotesClicked(booksHighlightItem.booksHighlight)
            }
            // Share
            binding.shareImageButton.setOnClickListener {
                onHighlightActionListener.onHighlightShareClicked(booksHighlightItem.booksHighlight.highlight)
            }

            // tags
            binding.setupTags(booksHighlightItem.booksHighlight.highlight)
        }
    }

    // Renders the highlighted PDF region into a bitmap when the book is available locally
    @SuppressLint("RestrictedApi")
    private fun ImageView.prepareImageHighlight(book: Book?, highlight: Highlight) {
        // A cached bitmap is reused. Otherwise the region is rendered from the local PDF, or the
        // remote quote image is loaded when the book's file is not on the device. The tag marks
        // the highlight this view now shows, so a render that ends after the view was reused is
        // not painted.
        tag = highlight
        if (highlight.rectBitmap == null) {
            // Rendering needs a local record that is on the device and not DOWNLOADING.
            if (book != null && !missingBook(book) && book.bookStatus != BookStatus.DOWNLOADING) {
                // Cleared so a recycled view shows nothing while the region renders.
                setImageDrawable(null)
                GlobalScope.launch {
                    pdfDocumentHolder.createOrGetDocument(book) callback@{ document ->
                        if (document == null) return@callback
                        // Visibility is switched off for the highlight's page before the region is
                        // drawn and switched back on afterward; chapterIndex serves as the page
                        // index.
                        AnnotationsManager.updateVisibility(document, highlight.chapterIndex, false)
                        val pdfPage = document.GetPage(highlight.chapterIndex)
                        // Null coordinates default to 0, and fractional ones are truncated by
                        // toInt.
                        val rect = Rect(
                            highlight.startX?.toInt() ?: 0,
                            highlight.startY?.toInt() ?: 0,
                            highlight.endX?.toInt() ?: 0,
                            highlight.endY?.toInt() ?: 0,
                        )
                        // These sizes are passed unscaled, unlike the density-scaled view size in
                        // setupImageView.
                        val width = (highlight.quoteImageWidth?.toDouble()?.takeIf { !it.isNaN() } ?: 0.0).toFloat()
                        val height = (highlight.quoteImageHeight?.toDouble()?.takeIf { !it.isNaN() } ?: 0.0).toFloat()
                        // Stored on the highlight so later binds take the cached setupImage path.
                        highlight.rectBitmap = setMargin.xF_(
                            pdfPage,
                            rect,
                            width,
                            height
                        )
                        AnnotationsManager.updateVisibility(document, highlight.chapterIndex, true)
                        post {
                            if (tag === highlight) setupImage(highlight)
                        }
                    }
                }
            } else {
                loadImage(highlight)
            }
        } else {
            setupImage(highlight)
        }
    }

    /**
     * Any pair involving a non-BookHighlightItem is never the same item; two highlight items are
     * the same when their highlight externalIds match.
     */
    class HighlightComparator : DiffUtil.ItemCallback<BookHighlightView>() {
        override fun areItemsTheSame(
            oldItem: BookHighlightView,
            newItem: BookHighlightView
        ) = oldItem is BookHighlightView.BookHighlightItem
                && newItem is BookHighlightView.BookHighlightItem
                && oldItem.booksHighlight.highlight.externalId == newItem.booksHighlight.highlight.externalId

        /**
         * Only color, note, updatedAt and the book's status are compared, so a change to the quote
         * or tags alone, with the same updatedAt, does not rebind the row.
         */
        override fun areContentsTheSame(
            oldItem: BookHighlightView,
            newItem: BookHighlightView
        ): Boolean {
            if (oldItem !is BookHighlightView.BookHighlightItem || newItem !is BookHighlightView.BookHighlightItem) {
                return false
            }
            return oldItem.booksHighlight.highlight.run {
                color == newItem.booksHighlight.highlight.color
                        && note == newItem.booksHighlight.highlight.note
                        && updatedAt == newItem.booksHighlight.highlight.updatedAt
                        && oldItem.booksHighlight.book.bookStatus == newItem.booksHighlight.book.bookStatus
            }
        }
    }
}
