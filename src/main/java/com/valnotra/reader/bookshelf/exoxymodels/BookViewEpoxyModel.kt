/*
 * Binds one book tile in an Epoxy list. It merges three copies of the same book: the bound
 * attribute, an entry from the local map and an entry from the updated map. bind works out which
 * copy supplies the title, author, cover and status, and resets every overlay on the recycled
 * holder. It then wires the click handlers and picks one overlay: upload info, expired, download
 * progress or a start-download icon. Download progress comes from BookDownloadManager callbacks,
 * matched to the holder through the progress indicator's tag, and cancelling removes the book from
 * the shared local map.
 */
package com.valnotra.reader.bookshelf.exoxymodels

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.valnotra.reader.bookshelf.BooksMode
import com.valnotra.reader.bookshelf.OnBookClickListener
import com.valnotra.reader.bookshelf.OnBookDownloadingActionClickListener
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.core.epoxy.KotlinHolder
import com.valnotra.reader.core.extensions.gone
import com.valnotra.reader.core.extensions.loadImage
import com.valnotra.reader.core.extensions.visible
import com.valnotra.reader.core.listeners.CustomItemLongClickListener
import com.valnotra.reader.core.logs.CustomEventProvider
import com.valnotra.reader.core.utils.CrashlyticsUtils
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.book.Key
import com.valnotra.reader.downloader.BookDownloadManager
import com.valnotra.reader.downloader.ProgressCallback
import com.valnotra.reader.epub.core.utils.toUri
import com.google.android.material.progressindicator.CircularProgressIndicator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Abstract Epoxy model whose mode is fixed at construction and only decides the root layout params
 * in setRootParams.
 */
abstract class BookViewEpoxyModel(
    private val mode: BooksMode = BooksMode.ALL_BOOKS,
) : EpoxyModelWithHolder<BookViewEpoxyModel.Holder>(), KoinComponent {

    /**
     * Both loggers are resolved lazily from Koin on first use, which happens in logEvent.
     */
    private val crashlyticsProvider: CrashlyticsUtils by inject()
    private val logsProvider: CustomEventProvider by inject()

    /**
     * Epoxy attribute fields take part in the model's equality, so a change to any of them makes
     * Epoxy rebind the holder.
     */
    @EpoxyAttribute
    lateinit var book: Book

    @EpoxyAttribute
    var updatedBooksMap: HashMap<Key, Book>? = null

    /**
     * bind never reads this value; a new value alone is enough to make the model differ and be
     * rebound.
     */
    @EpoxyAttribute
    var changedAt: Long = 0

    /**
     * This is the same map instance the caller holds, and handleCancelDownload removes entries
     * from it directly.
     */
    @EpoxyAttribute
    var localBooksMap: HashMap<Key, Book>? = null

    @EpoxyAttribute
    var onBookClickListener: OnBookClickListener? = null

    @EpoxyAttribute
    var onBookDownloadingActionClickListener: OnBookDownloadingActionClickListener? = null

    @EpoxyAttribute
    var onBookLongClickListener: CustomItemLongClickListener<Book>? = null

    /**
     * Must be set before bind reaches the downloading branch, or the lateinit access throws.
     */
    @EpoxyAttribute
    lateinit var bookDownloadManager: BookDownloadManager

    override fun getDefaultLayout(): Int = R.layout.item_book

    override fun bind(holder: Holder) {
        super.bind(holder)

        // Both lookups go through existsIn, and either result may be null; the rest of bind
        // branches on which ones are present.
        val localBook = book.existsIn(localBooksMap)
        val updatedBook = book.existsIn(updatedBooksMap)
        // Marks the book the holder shows. The older manager has no way to unsubscribe, so a
        // callback of a recycled holder's earlier book is dropped by this tag.
        holder.progressIndicator.tag = book.externalId

        // The local copy wins only when it is newer than the bound book
        val book = when {
            // Example: local updatedAt 200 against bound 150 picks the local copy, while 150
            // against 200 keeps the bound book. A null timestamp counts as 0. Whenever a local
            // copy exists, the updated map is not consulted here.
            localBook != null ->
                when {
                    (localBook.updatedAt ?: 0) > (this.book.updatedAt ?: 0) -> localBook
                    else -> this.book
                }
            updatedBook != null -> updatedBook
            else -> this.book
        }

        // Upload state comes from the local copy first, else from the updated copy, and never from
        // the bound book.
        val hasUploadInfo = when {
            localBook != null -> hasUploadInfo(localBook)
            updatedBook != null -> hasUploadInfo(updatedBook)
            else -> false
        }

        // Holders are recycled, so every overlay is hidden first and only the branch chosen below
        // makes one visible again.
        holder.infoIconImageView.gone()
        holder.downloadIconImageView.gone()
        holder.progressLayout.gone()
        holder.coverGradientImageView.gone()
        holder.rootView.setRootParams()
        // The click passes the bound attribute, while the long-click below passes the resolved
        // copy held in the shadowing local val.
        holder.rootView.setOnClickListener {
            logEvent("BookViewHolder. onBookClicked: ${this.book.externalId}")
            onBookClickListener?.onBookClicked(book = this.book)
        }
        holder.rootView.setOnLongClickListener {
            logEvent("BookViewHolder. onBookLongClicked: ${this.book.externalId}")
            onBookLongClickListener?.onItemLongClicked(it, book)
            true
        }

        // Title and author use different precedence: the title prefers the local copy, while the
        // author prefers the updated copy, then the local one.
        holder.titleTextView.setupTitle(localBook, this.book)
        val isUploadingOrDownloading = localBook?.uploading() == true || localBook?.downloading() == true
        holder.authorTextView.setupAuthor(localBook, updatedBook, this.book)
        holder.coverImageView.setupCover(this.book)

        // Branches are checked in order, so upload info beats the expired state, which beats the
        // download states; at most one overlay is shown.
        when {
            hasUploadInfo -> {
                holder.coverGradientImageView.visible()
                holder.infoIconImageView.apply {
                    visible()
                    setImageResource(R.drawable.ic_bookshelf_upload)
                    setOnClickListener {
                        logEvent("BookViewHolder. onFailedBookClicked: ${this@BookViewEpoxyModel.book.externalId}")
                        onBookClickListener?.onFailedBookClicked(this@BookViewEpoxyModel.book)
                    }
                }
            }
            // The expired check uses the resolved book, not the bound attribute.
            book.expired() && book.source != null -> {
                holder.coverGradientImageView.visible()
                holder.infoIconImageView.apply {
                    visible()
                    setImageResource(R.drawable.ic_bookshelf_expired)
                    setOnClickListener {
                        logEvent("BookViewHolder. onExpiredBookClicked: ${this@BookViewEpoxyModel.book.externalId}")
                        onBookClickListener?.onExpiredBookClicked(this@BookViewEpoxyModel.book)
                    }
                }
            }
            // Within this branch only a DOWNLOADING local copy shows anything; any other status
            // leaves every icon hidden.
            localBook?.missingBook() == false || this.book.invalidBook() || isUploadingOrDownloading -> {
                when {
                    localBook?.bookStatus == BookStatus.DOWNLOADING -> {
                        holder.coverGradientImageView.visible()
                        holder.progressLayout.apply {
                            visible()
                            // ordinal is the model class's hash code, so every model of the same
                            // class passes the same value. localBook is non-null here because its
                            // status was just matched, which the !! relies on.
                            bookDownloadManager.subscribeProgress(
                                externalId = localBook.externalId!!,
                                ordinal = this@BookViewEpoxyModel::class.hashCode(),
                                progressCallback = object : ProgressCallback {
                                    override fun onProgress(downloadoIndex: Long, contentId: Long, progress: Int) {
                                        holder.progressIndicator.run {
                                            // Callbacks are posted to the view's thread, and the
                                            // tag check drops progress meant for a book this
                                            // holder no longer shows.
                                            post {
                                                if (tag == this@BookViewEpoxyModel.book.externalId) setProgress(progress)
                                            }
                                        }
                                    }

                                    // On failure the download icon is re-enabled only if the
                                    // holder still shows this book, but the cancel path runs
                                    // regardless.
                                    override fun onFailed(downloadoIndex: Long, contentId: Long) {
                                        logEvent("BookViewHolder. onDownloadFailed: ${localBook.externalId}")
                                        holder.downloadIconImageView.run {
                                            post {
                                                if (holder.progressIndicator.tag == this@BookViewEpoxyModel.book.externalId) isEnabled = true
                                            }
                                        }
                                        handleCancelDownload(localBook)
                                    }

                                    // A successful download changes nothing in the view here.
                                    override fun onSuccess(downloadoIndex: Long, contentId: Long) = Unit

                                }
                            )

                            // Tapping the progress area cancels through the same path that
                            // onFailed uses.
                            setOnClickListener {
                                handleCancelDownload(localBook)
                            }
                        }
                    }
                }
            }
            else -> {
                holder.coverGradientImageView.visible()
                holder.downloadIconImageView.apply {
                    // A local copy that is not missing hides the icon. With no local copy, or a
                    // missing one, the icon is shown and enabled only while nothing is uploading
                    // or downloading.
                    when (localBook?.missingBook()) {
                        false -> gone()
                        else -> {
                            isEnabled = !isUploadingOrDownloading
                            if (!isUploadingOrDownloading) visible() else gone()
                        }
                    }
                    setOnClickListener {
                        logEvent("BookViewHolder. onStartDownloadClicked: ${this@BookViewEpoxyModel.book.externalId}")
                        // Disabled at once so repeated taps do not start the download twice;
                        // onFailed or a later bind enables it again.
                        isEnabled = false
                        onBookDownloadingActionClickListener?.onStartDownloadClicked(holder.progressIndicator, this@BookViewEpoxyModel.book)
                    }
                }
            }
        }
    }

    /**
     * Sizes the tile root by mode, reading its spacing and width from dimension resources.
     */
    private fun View.setRootParams() {
        val displayMetrics = Resources.getSystem().displayMetrics
        // COMPLEX_UNIT_PX leaves the value unchanged, so px is the dimension in pixels truncated
        // toward zero; for example, 12.7 becomes 12.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.book_spacing), displayMetrics).toInt()
        layoutParams = when (mode) {
            // Full-width item, padded equally on all four sides.
            BooksMode.ALL_BOOKS -> {
                setPadding(px, px, px, px)
                LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            }
            // Fixed width from book_default_small_width, with margins on the left, top and bottom
            // but none on the right.
            BooksMode.BOOKSHELVES -> {
                val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.book_default_small_width), displayMetrics).toInt()
                LinearLayout.LayoutParams(width, WRAP_CONTENT).apply {
                    setMargins(px, px, 0, px)
                }
            }
        }
    }

    /**
     * Only the updated map decides the cover source; a local copy has no effect on it.
     */
    private fun ImageView.setupCover(book: Book) {
        val updatedBook = updatedBooksMap?.get(book.idKey())
        return when (updatedBook) {
            null -> loadImage(book.coverUrl)
            else -> updateCover(updatedBook)
        }
    }

    /**
     * A non-empty cover file path is loaded from disk as a URI, while a null or empty path falls
     * back to the remote coverUrl.
     */
    private fun ImageView.updateCover(book: Book) {
        when (book.coverFilePath.isNullOrEmpty()) {
            false -> setImageURI(book.coverFilePath!!.toUri())
            else -> loadImage(book.coverUrl)
        }
    }

    private fun TextView.setupTitle(localBook: Book?, book: Book) {
        text = when (localBook) {
            null -> book.title
            else -> localBook.title
        }
    }

    private fun TextView.setupAuthor(
        localBook: Book?,
        updatedBook: Book?,
        book: Book,
    ) {
        text = when {
            updatedBook != null -> updatedBook.authors()
            localBook != null -> localBook.authors()
            else -> book.authors()
        }
    }

    /**
     * Reached from the progress area and from onFailed. The listener is told first, then the entry
     * under idKey is removed from the caller's map, so the next bind no longer finds a local copy.
     */
    internal fun handleCancelDownload(book: Book) {
        logEvent("onCancelDownload: ${book.externalId}")
        onBookDownloadingActionClickListener?.onCancelDownloadSelected(book)
        localBooksMap?.remove(book.idKey())
    }

    /**
     * Example: ERROR with the code upload_book_exists yields false, so no upload icon is shown.
     * ERROR with any other code, or UPLOADING, yields true. A null book or null status yields
     * false.
     */
    private fun hasUploadInfo(book: Book?): Boolean =
        when (book?.bookStatus) {
            null -> false
            BookStatus.UPLOADING -> true
            BookStatus.ERROR -> book.uploadStatusCode != "upload_book_exists"
            else -> false
        }

    /**
     * Every event goes to both sinks, tagged with the runtime class of the model.
     */
    internal fun logEvent(event: String) {
        crashlyticsProvider.log(javaClass, event)
        logsProvider.borrowLog(javaClass, event)
    }

    /**
     * View references into item_book, each looked up by id through KotlinHolder's bind delegate.
     */
    class Holder : KotlinHolder() {

        val rootView by bind<View>(R.id.content_layout)
        val coverImageView by bind<ImageView>(R.id.cover_image_view)
        val coverGradientImageView by bind<ImageView>(R.id.cover_gradient_image_view)
        val infoIconImageView by bind<ImageView>(R.id.info_icon_image_view)
        val downloadIconImageView by bind<ImageView>(R.id.download_icon_image_view)
        val progressLayout by bind<FrameLayout>(R.id.progress_layout)
        val progressIndicator by bind<CircularProgressIndicator>(R.id.progress_indicator)
        val titleTextView by bind<TextView>(R.id.title_text_view)
        val authorTextView by bind<TextView>(R.id.author_text_view)
    }
}
