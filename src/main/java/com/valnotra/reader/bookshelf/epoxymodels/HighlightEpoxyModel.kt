/*
 * Binds one bookshelf row that shows a saved highlight together with its book: title, author,
 * cover, status icons, a download progress overlay, and the highlight as text or as an image, with
 * its note and tags. bind looks up the device copy of the book in localBooksMap and prefers its
 * status and fields over the server copy carried by booksHighlight. While that copy is
 * downloading, bind registers a HighlightEpoxyModelDownloadListener with bookDownloadManager, and
 * unbind removes it under the same key. Image highlights of a local PDF are rendered off the main
 * thread and cached on the highlight, and a view tag stops a recycled row from receiving another
 * highlight's bitmap.
 */
package com.valnotra.reader.bookshelf.epoxymodels

import android.graphics.Rect
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.valnotra.common.model.BookHighlight
import com.valnotra.reader.bookshelf.OnBookClickListener
import com.valnotra.reader.bookshelf.OnBookDownloadingActionClickListener
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.book.BooksHighlight
import com.valnotra.reader.domain.model.book.Key
import androidx.core.net.toUri
import com.valnotra.reader.pdf.PdfDocumentHolder
import com.valnotra.reader.pdf.ui.annotations.AnnotationsManager
import com.valnotra.reader.ui.common.contents.highlights.OnHighlightActionListener
import com.valnotra.reader.ui.common.utils.TextUtilsKt.formattedText
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import com.valnotra.reader.domain.logs.LogsProvider
import shared.BookDownloadManager
import com.valnotra.reader.epub.reflowable.views.KotlinEpoxyHolder
import com.valnotra.reader.bookshelf.OnItemLongClickListener
import o.PdfUtils
import com.valnotra.android.reader.activities.ValnoTraApplication
import androidx.core.graphics.toColorInt

@EpoxyModelClass(layout = R.layout.item_bookshelf_highlight)
abstract class HighlightEpoxyModel : EpoxyModelWithHolder<HighlightEpoxyModel.Holder>(),
    KoinComponent {

    @EpoxyAttribute
    lateinit var booksHighlight: BooksHighlight

    /**
     * Books present on the device, looked up with existsIn; handleCancelDownload removes entries
     * from this same map, so other rows sharing it see the change.
     */
    @EpoxyAttribute
    var localBooksMap: HashMap<Key, Book>? = null

    /**
     * An entry here, found by idKey, takes over the cover in setupCover.
     */
    @EpoxyAttribute
    var updatedBooksMap: HashMap<Key, Book>? = null

    /**
     * Not read by the binding code; as an attribute, a new value alone is enough to make the model
     * differ and the row rebind.
     */
    @EpoxyAttribute
    var changedAt: Long = 0

    @EpoxyAttribute
    var onBookClickListener: OnBookClickListener? = null

    @EpoxyAttribute
    var onBookLongClickListener: OnItemLongClickListener<Book>? = null

    @EpoxyAttribute
    var onBookDownloadingActionClickListener: OnBookDownloadingActionClickListener? = null

    @EpoxyAttribute
    var onHighlightActionListener: OnHighlightActionListener? = null

    @EpoxyAttribute
    var onMenuClickListener: ((View, BooksHighlight) -> Unit)? = null

    /**
     * Must be set before binding any row whose local book is DOWNLOADING, because bind and unbind
     * use it only in that case and a lateinit read before assignment throws.
     */
    @EpoxyAttribute
    lateinit var bookDownloadManager: BookDownloadManager

    /**
     * Resolved lazily through Koin on first use; logEvent writes every message to both logging
     * providers.
     */
    private val crashlyticsProvider: CrashlyticsProvider by inject()
    private val logsProvider: LogsProvider by inject()
    private val pdfDocumentHolder: PdfDocumentHolder by inject()

    override fun getDefaultLayout(): Int = R.layout.item_bookshelf_highlight

    /**
     * Every branch below sets visibility, listeners and content explicitly, because Epoxy reuses
     * holders and a row would otherwise keep state from the book it showed before.
     */
    override fun bind(holder: Holder) {
        super.bind(holder)

        // Matching entry from the local books map, if there is one
        val localBook = booksHighlight.book.existsIn(localBooksMap)
        // The long click and the status icons use this merged book, but row clicks, cover and
        // downloads receive booksHighlight.book.
        val currentBook = localBook ?: booksHighlight.book

        holder.rootView.setOnClickListener {
            logEvent("BookViewHolder. onBookClicked: ${booksHighlight.book.externalId}")
            onBookClickListener?.onBookClicked(booksHighlight.book, booksHighlight.highlight)
        }
        holder.rootView.setOnLongClickListener {
            logEvent("BookViewHolder. onBookLongClicked: ${booksHighlight.book.externalId}")
            onBookLongClickListener?.onItemLongClicked(it, currentBook)
            true
        }

        setupTitle(holder.titleTextView, localBook, booksHighlight.book)

        // True only for a local copy that is uploading or downloading; it hides the download icon
        // further down.
        val isDownloadingOrUploadingState =
            localBook != null && localBook.bookStatus in listOf(BookStatus.UPLOADING, BookStatus.DOWNLOADING)

        setupAuthor(holder.authorTextView, localBook, booksHighlight.book)
        // A failed or pending upload shows the upload icon, unless the book already exists on the server
        if ((localBook?.bookStatus == BookStatus.UPLOADING || localBook?.bookStatus == BookStatus.ERROR) &&
            localBook?.uploadStatusCode != "upload_book_exists"
        ) {
            with(holder.infoIconImageView) {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_bookshelf_upload)
                // The failed-book callback receives the server copy, not the local one.
                setOnClickListener {
                    logEvent("BookViewHolder. onFailedBookClicked: ${currentBook.externalId}")
                    onBookClickListener?.onFailedBookClicked(booksHighlight.book)
                }
            }
        } else if (currentBook.expired() && currentBook.source != null) {
            with(holder.infoIconImageView) {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_bookshelf_expired)
                setOnClickListener {
                    logEvent("BookViewHolder. onExpiredBookClicked: ${currentBook.externalId}")
                    onBookClickListener?.onExpiredBookClicked(booksHighlight.book)
                }
            }
        } else {
            holder.infoIconImageView.visibility = View.GONE
        }

        with(holder.downloadIconImageView) {
            // With no local copy the safe call yields null, and null != false is true, so the icon
            // shows for books absent from the device as well as for local copies whose
            // missingBook() is true.
            if (localBook?.missingBook() != false) {
                visibility = View.VISIBLE
                isEnabled = true
                if (isDownloadingOrUploadingState) {
                    visibility = View.GONE
                }
            } else {
                visibility = View.GONE
            }
            // Disables and hides the icon and shows an indeterminate spinner at once, so the row
            // reacts before the listener starts the download; disabling also stops a second tap.
            setOnClickListener {
                logEvent("BookViewHolder. onStartDownloadClicked: ${booksHighlight.book.externalId}")
                isEnabled = false
                visibility = View.GONE
                with(holder.progressLayout) {
                    visibility = View.VISIBLE
                }
                with(holder.progressIndicator) {
                    isIndeterminate = true
                }
                onBookDownloadingActionClickListener?.onStartDownloadClicked(holder.progressIndicator, booksHighlight.book)
            }
        }

        with(holder.progressLayout) {
            if (localBook?.bookStatus == BookStatus.DOWNLOADING) {
                visibility = View.VISIBLE
                with(holder.progressIndicator) {
                    // A reused indicator still at 0 becomes indeterminate until the download
                    // listener reports a positive percent.
                    if (!isIndeterminate && progress == 0) {
                        isIndeterminate = true
                    }
                }
                // externalId must be non-null and numeric or this line throws; the key is the book
                // id plus the hash of this model class, which is the same for every instance, and
                // unbind removes the observer with that same pair.
                bookDownloadManager.addObserver(
                    localBook.externalId!!.toLong(),
                    this@HighlightEpoxyModel::class.hashCode(),
                    HighlightEpoxyModelDownloadListener(holder, this@HighlightEpoxyModel, localBook)
                )
                // Tapping the progress overlay cancels the download through handleCancelDownload.
                setOnClickListener {
                    handleCancelDownload(localBook)
                }
            } else {
                visibility = View.GONE
            }
        }

        // Must run after the download icon's visibility is set, because the gradient reads it.
        setCoverGradientVisibility(
            holder.coverGradientImageView,
            holder.downloadIconImageView,
            localBook,
        )

        setupCover(holder.coverImageView, booksHighlight.book)

        setupColorLine(holder.colorLineView, booksHighlight.highlight)

        // setupImageView sizes the view before prepareImageHighlight fills it, and text and image
        // views are mutually exclusive.
        if (booksHighlight.highlight.imageHighlight()) {
            holder.textTextView.visibility = View.GONE
            setupImageView(holder.imageImageView, booksHighlight.highlight)
            prepareImageHighlight(holder.imageImageView, localBook, booksHighlight.highlight)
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

        // Tags come last; each row's chips are rebuilt from scratch.
        setupTags(holder.tagsChipGroup, booksHighlight.highlight)
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        // The download observer added in bind writes into this holder, so it goes before the
        // holder shows another book.
        booksHighlight.book.existsIn(localBooksMap)?.takeIf { it.bookStatus == BookStatus.DOWNLOADING }?.let {
            // The book is looked up again in localBooksMap, so the map's contents at unbind time
            // decide whether an observer is removed.
            bookDownloadManager.removeObserver(it.externalId!!.toLong(), this@HighlightEpoxyModel::class.hashCode())
        }
    }

    /**
     * The first parameter receives the cover gradient view; it is hidden only when the download
     * icon is hidden and the local copy is not downloading, uploading or in error.
     */
    private fun setCoverGradientVisibility(
        coverImageView: ImageView,
        downloadIconImageView: ImageView,
        localBook: Book?,
    ) {
        with(coverImageView) {
            visibility =
                if (downloadIconImageView.visibility != View.VISIBLE &&
                    localBook?.bookStatus != BookStatus.DOWNLOADING &&
                    localBook?.bookStatus != BookStatus.UPLOADING &&
                    localBook?.bookStatus != BookStatus.ERROR
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }

    private fun setupCover(
        coverImageView: ImageView,
        book: Book,
    ) {
        // An updated copy of the book wins over the cover URL of the book passed in.
        updatedBooksMap?.get(book.idKey())?.let { updatedBook ->
            updateCover(coverImageView, updatedBook)
        } ?: with(coverImageView) {
            ValnoTraApplication.setImagePicasso(book.coverUrl, this)
        }
    }

    private fun updateCover(
        coverImageView: ImageView,
        book: Book,
    ) {
        // A stored cover file takes priority over the cover URL.
        if (book.coverFilePath.isNullOrEmpty()) {
            ValnoTraApplication.setImagePicasso(book.coverUrl, coverImageView)
        } else {
            coverImageView.setImageURI(book.coverFilePath!!.toUri())
        }
    }

    private fun setupTitle(
        titleTextView: TextView,
        localBook: Book?,
        book: Book
    ) {
        // The local title is used when present, otherwise the server one; setupAuthor follows the
        // same rule.
        titleTextView.text = localBook?.title ?: book.title
    }

    private fun setupAuthor(
        authorTextView: TextView,
        localBook: Book?,
        book: Book
    ) {
        authorTextView.text = localBook?.authors() ?: book.authors()
    }

    private fun setupColorLine(
        colorLineView: View,
        highlight: BookHighlight,
    ) {
        val color = highlight.color
        if (color != null) {
            // The stored string must be a color that Color.parseColor accepts, such as "#FFCC00",
            // or toColorInt throws; with no color the default highlight color resource is used.
            colorLineView.setBackgroundColor(color.toColorInt())
        } else {
            colorLineView.setBackgroundColor(
                ContextCompat.getColor(colorLineView.context, R.color.highlightsDefaultColor),
            )
        }
    }

    private fun setupText(
        textTextView: TextView,
        highlight: BookHighlight,
    ) {
        textTextView.isVisible = true

        // HTML wins over the plain quote; if both are null the text is cleared.
        textTextView.text = when {
            highlight.quoteHtml != null -> Html.fromHtml(highlight.quoteHtml)

            else -> highlight.quote?.let { formattedText(it) }
        }
    }

    /**
     * Shows the bitmap cached on the highlight by prepareImageHighlight.
     */
    private fun setupImage(
        imageImageView: ImageView,
        highlight: BookHighlight,
    ) {
        imageImageView.setImageBitmap(highlight.rectBitmap)
    }

    /**
     * Used when no local PDF can be rendered, loading the quote image from its URL.
     */
    private fun loadImage(
        imageImageView: ImageView,
        highlight: BookHighlight,
    ) {
        ValnoTraApplication.setImagePicasso(highlight.quoteImageUrl, imageImageView)
    }

    private fun prepareImageHighlight(
        thisPrepareImageHighlight: ImageView,
        localBook: Book?,
        highlight: BookHighlight,
    ) {
        // The rendered bitmap is cached on the highlight, so later binds reuse it. Without a local
        // book file on the device there is no PDF to render, so the server image URL is used.
        thisPrepareImageHighlight.tag = highlight
        if (highlight.rectBitmap == null) {
            // Rendering needs a local copy whose file is present and that is not still
            // downloading.
            if (localBook != null && !localBook.missingBook() && localBook.bookStatus != BookStatus.DOWNLOADING) {
                // Clears the view so a recycled row does not show the previous highlight's image
                // while rendering runs.
                thisPrepareImageHighlight.setImageDrawable(null)
                // The coroutine is not tied to the view, so it can finish after the row has been
                // rebound; the tag check below covers that case.
                GlobalScope.launch {
                    pdfDocumentHolder.createOrGetDocument(localBook) { doc ->
                        if (doc != null) {
                            // Hide annotations while the highlighted region of the page is rendered into a bitmap
                            AnnotationsManager.updateVisibility(doc, highlight.chapterIndex, false)

                            val page = doc.GetPage(highlight.chapterIndex)
                            // Coordinates are truncated to Int and missing ones become 0, so
                            // startX 12.7 gives a left edge of 12.
                            val bound = Rect(
                                highlight.startX?.toInt() ?: 0,
                                highlight.startY?.toInt() ?: 0,
                                highlight.endX?.toInt() ?: 0,
                                highlight.endY?.toInt() ?: 0,
                            )
                            // Null or NaN sizes become 0 before rendering.
                            val width: Float = (highlight.quoteImageWidth?.takeIf { !it.isNaN() } ?: 0.0)
                                .toFloat()
                            val height: Float = (highlight.quoteImageHeight?.takeIf { !it.isNaN() } ?: 0.0)
                                .toFloat()
                            val bitmap = PdfUtils.renderPageToBitmap(page, bound, width, height)

                            // Cached before annotations are shown again, so later binds of this
                            // highlight skip rendering.
                            highlight.rectBitmap = bitmap

                            AnnotationsManager.updateVisibility(doc, highlight.chapterIndex, true)

                            // View changes are posted to the main thread, and only applied if the
                            // view still carries this highlight.
                            thisPrepareImageHighlight.post {
                                if (thisPrepareImageHighlight.tag === highlight) {
                                    setupImage(thisPrepareImageHighlight, highlight)
                                }
                            }
                        }
                    }
                }
            } else {
                loadImage(thisPrepareImageHighlight, highlight)
            }
        } else {
            setupImage(thisPrepareImageHighlight, highlight)
        }
    }

    private fun setupImageView(
        imageImageView: ImageView,
        highlight: BookHighlight
    ) {
        imageImageView.isVisible = true

        // The stored size is scaled by screen density and truncated, so a width of 150.0 at
        // density 2.0 gives 300 px; null or NaN gives 0.
        imageImageView.layoutParams.apply {
            width = (
                (
                    highlight.quoteImageWidth
                        ?.takeIf { !it.isNaN() } ?: 0.0
                    ) * imageImageView.resources.displayMetrics.density
                ).toInt()

            height = (
                (
                    highlight.quoteImageHeight
                        ?.takeIf { !it.isNaN() } ?: 0.0
                    ) * imageImageView.resources.displayMetrics.density
                ).toInt()
        }
        imageImageView.invalidate()
    }

    private fun setupNote(
        noteTextView: TextView,
        highlight: BookHighlight,
    ) {
        // An empty note hides the view, like a null one.
        if (highlight.note.isNullOrEmpty()) {
            noteTextView.isVisible = false
        } else {
            noteTextView.isVisible = true
            noteTextView.text = highlight.note
        }
    }

    private fun setupTags(
        tagsChipGroup: ChipGroup,
        highlight: BookHighlight,
    ) {
        if (highlight.tags.isNullOrEmpty()) {
            tagsChipGroup.isVisible = false
        } else {
            tagsChipGroup.isVisible = true
            // Removes chips from an earlier bind before adding the new ones.
            tagsChipGroup.removeAllViews()

            highlight.tags!!.forEach { tag ->
                addTag(tagsChipGroup, tag)
            }
        }
    }

    private fun addTag(tagsChipGroup: ChipGroup, tag: String) {
        // Inflated with attachToRoot false so the cast to Chip gets the chip itself, which addView
        // then attaches.
        val chip = LayoutInflater.from(tagsChipGroup.context)
            .inflate(
                R.layout.item_bookshelf_highlight_tag,
                tagsChipGroup,
                false,
            ) as Chip

        chip.text = tag

        tagsChipGroup.addView(chip)
    }

    /**
     * Public because the download listener calls it on failure; removing the book from
     * localBooksMap makes the next bind treat it as having no local copy.
     */
    fun handleCancelDownload(localBook: Book) {
        logEvent("onCancelDownload: ${localBook.externalId}")
        onBookDownloadingActionClickListener?.onCancelDownloadSelected(localBook)
        localBooksMap?.remove(localBook.idKey())
    }

    /**
     * Public so the download listener can log through the model's providers.
     */
    fun logEvent(
        message: String,
    ) {
        crashlyticsProvider.log(javaClass, message)
        logsProvider.log(javaClass, message)
    }

    /**
     * Each property finds its view by id in the item layout when first read.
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
