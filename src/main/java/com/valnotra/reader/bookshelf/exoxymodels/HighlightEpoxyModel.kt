/*
 * Binds one bookshelf row that shows a saved highlight together with the book it came from. bind
 * looks up a local copy of booksHighlight.book in localBooksMap and lets that copy drive the
 * title, author, status icons, download progress and whether the quote can be rendered from the
 * local PDF; updatedBooksMap only supplies a newer cover. A highlight with both image dimensions
 * is shown as an image, rendered from its page in a coroutine and cached in the highlight's
 * rectBitmap; any other highlight is shown as HTML or plain text. User actions leave through the
 * listener attributes, and download progress arrives through a listener registered with
 * bookDownloadManager. Each bind resets listeners, visibility and enabled state because Epoxy
 * reuses holders across rows.
 */
package com.valnotra.reader.bookshelf.exoxymodels

import android.graphics.Color
import android.graphics.Rect
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.valnotra.reader.bookshelf.OnBookClickListener
import com.valnotra.reader.bookshelf.OnBookDownloadingActionClickListener
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.data.download.BookDownloadManager
import com.valnotra.reader.data.download.DownloadListener
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import com.valnotra.reader.domain.logs.LogsProvider
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookStatus.DOWNLOADING
import com.valnotra.reader.domain.model.book.BookStatus.ERROR
import com.valnotra.reader.domain.model.book.BookStatus.UPLOADING
import com.valnotra.reader.domain.model.book.BooksHighlight
import com.valnotra.reader.domain.model.book.Key
import com.valnotra.reader.domain.model.highlight.Highlight
import com.valnotra.reader.epub.core.utils.toUri
import com.valnotra.reader.pdf.PdfDocumentHolder
import com.valnotra.reader.pdf.ui.annotations.AnnotationsManager
import com.valnotra.reader.pdf.utils.PageRenderer
import com.valnotra.reader.ui.common.OnItemLongClickListener
import com.valnotra.reader.ui.common.contents.highlights.OnHighlightActionListener
import com.valnotra.reader.ui.common.epoxy.KotlinEpoxyHolder
import com.valnotra.reader.ui.common.utils.ImageLoader
import com.valnotra.reader.ui.common.utils.formattedText
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class HighlightEpoxyModel : EpoxyModelWithHolder<HighlightEpoxyModel.Holder>(), KoinComponent {

    @EpoxyAttribute
    lateinit var booksHighlight: BooksHighlight

    @EpoxyAttribute
    var onBookClickListener: OnBookClickListener? = null

    @EpoxyAttribute
    var onBookLongClickListener: OnItemLongClickListener<Book>? = null

    @EpoxyAttribute
    var onBookDownloadingActionClickListener: OnBookDownloadingActionClickListener? = null

    @EpoxyAttribute
    var onHighlightActionListener: OnHighlightActionListener? = null

    /**
     * Books present on the device, looked up by existsIn; handleCancelDownload removes entries
     * from this same map instance, so the caller's map changes too.
     */
    @EpoxyAttribute
    var localBooksMap: HashMap<Key, Book>? = null

    /**
     * Books with refreshed metadata, keyed by idKey; only setupCover reads it.
     */
    @EpoxyAttribute
    var updatedBooksMap: HashMap<Key, Book>? = null

    /**
     * Never read in bind, but as an EpoxyAttribute it takes part in the model's equality, so
     * passing a new value makes Epoxy treat the model as changed and bind it again.
     */
    @EpoxyAttribute
    var changedAt: Long = 0

    @EpoxyAttribute
    lateinit var bookDownloadManager: BookDownloadManager

    @EpoxyAttribute
    var onMenuClickListener: ((view: View, booksHighlight: BooksHighlight) -> Unit)? = null

    /**
     * Resolved lazily through Koin on first use; logEvent writes every message to both loggers.
     */
    private val crashlyticsProvider: CrashlyticsProvider by inject()

    private val logsProvider: LogsProvider by inject()

    private val pdfDocumentHolder: PdfDocumentHolder by inject()

    override fun getDefaultLayout(): Int = R.layout.item_bookshelf_highlight

    override fun bind(holder: Holder) {
        super.bind(holder)

        // Null when the book has no local entry; every status check below uses safe calls, so a
        // null copy counts as not uploading, not downloading and not in error.
        val existingBook = booksHighlight.book.existsIn(localBooksMap)

        val book: Book = existingBook ?: booksHighlight.book

        // The click passes the book as it came with the highlight, while the long click below
        // passes the local copy when one exists.
        holder.rootView.setOnClickListener {
            logEvent("BookViewHolder. onBookClicked: ${booksHighlight.book.externalId}")

            onBookClickListener?.onBookClicked(booksHighlight.book, booksHighlight.highlight)
        }

        holder.rootView.setOnLongClickListener {
            logEvent("BookViewHolder. onBookLongClicked: ${booksHighlight.book.externalId}")

            onBookLongClickListener?.onItemLongClicked(it, book)
            return@setOnLongClickListener true
        }

        setupTitle(holder.titleTextView, existingBook, booksHighlight.book)
        // Only the local copy's status counts, so a book with no local entry is never treated as
        // downloading.
        val isDownloading = existingBook?.bookStatus == UPLOADING || existingBook?.bookStatus == DOWNLOADING

        setupAuthor(holder.authorTextView, existingBook, booksHighlight.book)

        with(holder) {
            when {
                // Failed or in-progress uploads take priority over expiry. If existingBook is
                // null, null is not in the list, so this branch is skipped and the expiry branch
                // uses the highlight's own book.
                existingBook?.bookStatus in listOf(UPLOADING, ERROR) && existingBook?.uploadStatusCode != "upload_book_exists" -> {
                    infoIconImageView.visibility = View.VISIBLE
                    infoIconImageView.setImageResource(R.drawable.ic_bookshelf_upload)

                    infoIconImageView.setOnClickListener {
                        logEvent("BookViewHolder. onFailedBookClicked: ${book.externalId}")

                        onBookClickListener?.onFailedBookClicked(booksHighlight.book)
                    }
                }
                book.expired() && book.source != null -> {
                    infoIconImageView.visibility = View.VISIBLE
                    infoIconImageView.setImageResource(R.drawable.ic_bookshelf_expired)

                    infoIconImageView.setOnClickListener {
                        logEvent("BookViewHolder. onExpiredBookClicked: ${book.externalId}")

                        onBookClickListener?.onExpiredBookClicked(booksHighlight.book)
                    }
                }
                else -> infoIconImageView.visibility = View.GONE
            }

            // The comparison with false treats a null local copy like a missing one. For example,
            // with no local entry and no download running, isDownloading is false and the icon is
            // VISIBLE.
            if (existingBook?.missingBook() == false) {
                downloadIconImageView.visibility = View.GONE
            } else {
                downloadIconImageView.visibility = if (isDownloading) View.GONE else View.VISIBLE
            }

            // The click handler disables the icon, and a recycled holder would keep that state.
            // Re-enabling it here lets each bind start with a clickable icon.
            downloadIconImageView.isEnabled = true
            downloadIconImageView.setOnClickListener {
                logEvent("BookViewHolder. onStartDownloadClicked: ${booksHighlight.book.externalId}")

                downloadIconImageView.isEnabled = false

                onBookDownloadingActionClickListener?.onStartDownloadClicked(
                    holder.progressIndicator,
                    booksHighlight.book
                )
            }

            if (existingBook?.bookStatus == DOWNLOADING) {
                progressLayout.visibility = View.VISIBLE
                // The listener is keyed by the book's externalId plus the hash code of this
                // model's class. externalId must be non-null here, or the !! throws.
                bookDownloadManager.addListener(
                    existingBook.externalId!!,
                    this@HighlightEpoxyModel::class.hashCode(),
                    object : DownloadListener {
                        override fun onProgress(bytesRead: Long, totalBytes: Long, progress: Int) {
                            // The update is posted to the indicator so it runs on the view's UI
                            // thread, whatever thread reports the progress.
                            progressIndicator.post { progressIndicator.progress = progress }
                        }

                        // A failure re-enables the download icon and goes through the same cancel
                        // path as a tap on the progress layout.
                        override fun onFailed(bytesRead: Long, totalBytes: Long) {
                            logEvent("BookViewHolder. onDownloadFailed: ${existingBook.externalId}")

                            holder.downloadIconImageView.post {
                                holder.downloadIconImageView.isEnabled = true
                            }

                            handleCancelDownload(existingBook)
                        }

                        override fun onSuccess(bytesRead: Long, totalBytes: Long) {

                        }
                    }
                )
                progressLayout.setOnClickListener {
                    handleCancelDownload(existingBook)
                }
            } else {
                progressLayout.visibility = View.GONE
            }
        }

        // This must run after the download icon's visibility is set above, because the gradient
        // check reads that visibility.
        setCoverGradientVisibility(holder.coverGradientImageView, holder.downloadIconImageView, existingBook)
        setupCover(holder.coverImageView, booksHighlight.book)

        setupColorLine(holder.colorLineView, booksHighlight.highlight)

        val highlight = booksHighlight.highlight
        // Both dimensions must be present to choose the image form. One missing dimension falls
        // back to text, even when the other is set.
        if (highlight.quoteImageHeight != null && highlight.quoteImageWidth != null) {
            holder.textTextView.visibility = View.GONE
            setupImageView(holder.imageImageView, booksHighlight.highlight)
            prepareImageHighlight(holder.imageImageView, existingBook, booksHighlight.highlight)
        } else {
            holder.imageImageView.visibility = View.GONE
            setupText(holder.textTextView, booksHighlight.highlight)
        }

        setupNote(holder.noteTextView, booksHighlight.highlight)

        holder.notesImageButton.setOnClickListener {
            onHighlightActionListener?.onHighlightNotesClicked(booksHighlight.book, booksHighlight.highlight)
        }

        holder.moreImageButton.setOnClickListener {
            onMenuClickListener?.invoke(it, booksHighlight)
        }

        setupTags(holder.tagsChipGroup, booksHighlight.highlight)
    }

    /**
     * Shows the gradient whenever the download icon is visible or the book is downloading,
     * uploading or in error. It hides the gradient only when none of these hold, for example an
     * installed local book with no pending transfer.
     */
    private fun setCoverGradientVisibility(
        coverGradientView: ImageView,
        downloadIconView: ImageView,
        book: Book?
    ) {
        val hideGradient = downloadIconView.visibility != View.VISIBLE &&
            book?.bookStatus != DOWNLOADING && book?.bookStatus != UPLOADING && book?.bookStatus != ERROR

        coverGradientView.visibility = if (hideGradient) View.GONE else View.VISIBLE
    }

    /**
     * A refreshed book in updatedBooksMap takes precedence. Otherwise the cover URL of the
     * highlight's book is loaded.
     */
    private fun setupCover(view: ImageView, book: Book) {
        val updatedBook = updatedBooksMap?.get(book.idKey())

        if (updatedBook != null) {
            updateCover(view, updatedBook)
        } else {
            ImageLoader.load(view, book.coverUrl)
        }
    }

    /**
     * A local cover file is preferred over the remote URL. Both null and empty paths fall back to
     * coverUrl.
     */
    private fun updateCover(view: ImageView, book: Book) {
        if (!book.coverFilePath.isNullOrEmpty()) {
            view.setImageURI(toUri(book.coverFilePath!!))
        } else {
            ImageLoader.load(view, book.coverUrl)
        }
    }

    private fun setupTitle(view: TextView, book: Book?, booksHighlightBook: Book) {
        view.text = if (book != null) book.title else booksHighlightBook.title
    }

    private fun setupAuthor(view: TextView, book: Book?, booksHighlightBook: Book) {
        view.text = if (book != null) book.authors() else booksHighlightBook.authors()
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse. A null color
     * uses the default highlight color resource.
     */
    private fun setupColorLine(view: View, highlight: Highlight) {
        val color = highlight.color
        if (color != null) {
            view.setBackgroundColor(Color.parseColor(color))
        } else {
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.highlightsDefaultColor))
        }
    }

    /**
     * HTML quotes take precedence over plain quotes. If both are null the text is set to null,
     * which leaves the view empty but visible.
     */
    private fun setupText(view: TextView, highlight: Highlight) {
        view.visibility = View.VISIBLE

        view.text = when {
            highlight.quoteHtml != null -> Html.fromHtml(highlight.quoteHtml)
            else -> highlight.quote?.let { formattedText(it) }
        }
    }

    private fun setupImage(imageView: ImageView, highlight: Highlight) {
        imageView.setImageBitmap(highlight.rectBitmap)
    }

    private fun loadImage(imageView: ImageView, highlight: Highlight) {
        ImageLoader.load(imageView, highlight.quoteImageUrl)
    }

    /**
     * Renders from the local document only when the book is local, not missing and not
     * downloading. In every other case, including a null book, the image comes from quoteImageUrl.
     * The elvis applies only to the takeIf chain, because launch returns a non-null Job.
     */
    private fun prepareImageHighlight(view: ImageView, book: Book?, highlight: Highlight) {
        // The rendered bitmap is stored on the highlight, so later binds reuse it instead of
        // rendering again. Without a local book file, the image is loaded from quoteImageUrl.
        view.setTag(R.id.image_image_view, highlight)
        when (highlight.rectBitmap) {
            null -> {
                book?.takeIf { !it.missingBook() && it.bookStatus != DOWNLOADING }?.let {
                    GlobalScope.launch {
                        pdfDocumentHolder.createOrGetDocument(book) { document ->
                            document?.let {
                                // Render the highlighted area of the page with annotations hidden
                                AnnotationsManager.updateVisibility(it, highlight.chapterIndex, false)

                                val page = it.GetPage(highlight.chapterIndex)
                                val rect = Rect(
                                    highlight.startX?.toDouble()?.toInt() ?: 0,
                                    highlight.startY?.toDouble()?.toInt() ?: 0,
                                    highlight.endX?.toDouble()?.toInt() ?: 0,
                                    highlight.endY?.toDouble()?.toInt() ?: 0
                                )

                                // width and height use the unscaled quote dimensions, and a NaN or
                                // null value becomes 0. The result is stored on the highlight so
                                // later binds reach the else branch without rendering again.
                                highlight.rectBitmap = PageRenderer.renderRect(
                                    page = page,
                                    rect = rect,
                                    width = (highlight.quoteImageWidth?.toDouble()?.takeIf { !it.isNaN() } ?: 0.0).toFloat(),
                                    height = (highlight.quoteImageHeight?.toDouble()?.takeIf { !it.isNaN() } ?: 0.0).toFloat()
                                )

                                // Annotations were hidden for this chapter index only during the
                                // render, and visibility is restored before the image is shown.
                                AnnotationsManager.updateVisibility(it, highlight.chapterIndex, true)
                                view.post {
                                    if (view.getTag(R.id.image_image_view) === highlight) setupImage(view, highlight)
                                }
                            }
                        }
                    }
                } ?: loadImage(view, highlight)
            }

            else -> setupImage(view, highlight)
        }
    }

    /**
     * Converts the stored dimensions to pixels using screen density. For example, a width of 150
     * at density 2.0 gives 300 px. NaN or null gives 0. The existing layoutParams object is
     * changed in place.
     */
    private fun setupImageView(imageView: ImageView, highlight: Highlight) {
        imageView.visibility = View.VISIBLE

        imageView.layoutParams.apply {
            width = (
                (highlight.quoteImageWidth?.toDouble()?.takeIf { !it.isNaN() } ?: 0.0) * imageView.resources.displayMetrics.density
                ).toInt()

            height = (
                (highlight.quoteImageHeight?.toDouble()?.takeIf { !it.isNaN() } ?: 0.0) * imageView.resources.displayMetrics.density
                ).toInt()
        }

        imageView.invalidate()
    }

    /**
     * Null and empty notes both hide the view, so a blank row takes no space.
     */
    private fun setupNote(view: TextView, highlight: Highlight) {
        val note = highlight.note

        if (note.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.text = highlight.note
        }
    }

    /**
     * removeAllViews runs before adding chips because a recycled holder may still hold chips from
     * another highlight. An empty tag list hides the group without clearing it.
     */
    private fun setupTags(tagsChipGroup: ChipGroup, highlight: Highlight) {
        val tags = highlight.tags

        if (tags.isNullOrEmpty()) {
            tagsChipGroup.visibility = View.GONE
        } else {
            tagsChipGroup.visibility = View.VISIBLE
            tagsChipGroup.removeAllViews()

            tags.forEach {
                addTag(tagsChipGroup, it)
            }
        }
    }

    /**
     * The chip is inflated with the group as parent so it gets the group's layout params, but not
     * attached, then added explicitly. Each call adds one chip, in list order.
     */
    private fun addTag(tagsChipGroup: ChipGroup, tag: String) {
        (
            LayoutInflater.from(tagsChipGroup.context).inflate(
                R.layout.item_bookshelf_highlight_tag,
                tagsChipGroup,
                false
            ) as Chip
            ).apply {
            text = tag

            tagsChipGroup.addView(this)
        }
    }

    /**
     * After removal, the next bind that uses this map no longer finds the book, so the row shows
     * the download icon again and hides the progress layout.
     */
    private fun handleCancelDownload(book: Book) {
        logEvent("onCancelDownload: ${book.externalId}")

        onBookDownloadingActionClickListener?.onCancelDownloadSelected(book)
        localBooksMap?.remove(book.idKey())
    }

    private fun logEvent(data: String) {
        crashlyticsProvider.log(javaClass, data)
        logsProvider.log(javaClass, data)
    }

    /**
     * Views are bound through delegated properties keyed by view id and are used only inside bind
     * and its helpers.
     */
    class Holder : KotlinEpoxyHolder() {
        val rootView: View by bind(R.id.root_layout)

        val coverImageView: ImageView by bind(R.id.cover_image_view)
        val coverGradientImageView: ImageView by bind(R.id.cover_gradient_image_view)
        val infoIconImageView: ImageView by bind(R.id.info_icon_image_view)
        val downloadIconImageView: ImageView by bind(R.id.download_icon_image_view)
        val progressLayout: FrameLayout by bind(R.id.progress_layout)
        val progressIndicator: CircularProgressIndicator by bind(R.id.progress_indicator)

        val titleTextView: TextView by bind(R.id.title_text_view)
        val authorTextView: TextView by bind(R.id.author_text_view)

        val colorLineView: View by bind(R.id.color_line_view)
        val textTextView: TextView by bind(R.id.text_text_view)
        val imageImageView: ImageView by bind(R.id.image_image_view)
        val noteTextView: TextView by bind(R.id.note_text_view)
        val notesImageButton: ImageView by bind(R.id.notes_image_button)
        val moreImageButton: ImageButton by bind(R.id.more_image_button)

        val tagsChipGroup: ChipGroup by bind(R.id.tags_chip_group)
    }
}
