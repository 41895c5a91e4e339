/*
 * Binds one bookshelf tile to a Book. It checks the book against two shared maps: a local copy and
 * an updated copy. From these it picks the title, author and cover, and one badge state: upload
 * info, expired, download progress, or download button. Taps open the book or toggle selection,
 * depending on withSelectionMode. When the local copy is DOWNLOADING, bind registers a progress
 * observer with bookDownloadManager and unbind removes it, so book and bookDownloadManager must
 * both be set before either call.
 */
package com.valnotra.reader.bookshelf.epoxymodels

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.valnotra.common.utils.download.DownloadFailureReason
import com.valnotra.reader.bookshelf.OnBookClickListener
import com.valnotra.reader.bookshelf.OnBookDownloadingActionClickListener
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.book.Key
import androidx.core.net.toUri
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.valnotra.android.reader.activities.ValnoTraApplication
import com.valnotra.reader.bookshelf.OnItemLongClickListener
import com.valnotra.reader.bookshelf.utils.ItemSize
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import com.valnotra.reader.domain.logs.LogsProvider
import com.valnotra.reader.epub.reflowable.views.KotlinEpoxyHolder
import shared.BookDownloadManager
import shared.DownloadListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * KoinComponent is what lets the two log providers below be filled by inject().
 */
abstract class BookViewEpoxyModel : EpoxyModelWithHolder<BookViewEpoxyModel.Holder>(),
    KoinComponent {

    /**
     * Must be set before bind or unbind; reading it earlier throws because it is lateinit.
     */
    lateinit var book: Book

    var onBookClickListener: OnBookClickListener? = null
    var itemSize: ItemSize? = null
    /**
     * Books found locally, matched through existsIn. handleCancelDownload removes entries from it,
     * so the map is changed by this model as well as read.
     */
    var localBooksMap: HashMap<Key, Book>? = null
    /**
     * Updated copies, which take precedence for the cover and author and, when no local copy
     * exists, for bookEntity.
     */
    var updatedBooksMap: HashMap<Key, Book>? = null
    var changedAt: Long = 0
    var withSelectionMode: Boolean = false
    /**
     * Only sets the checkbox state at bind time; toggleSelection does not write it back.
     */
    var wasBookSelected = false
    var onBookSelectionChangeListener: ((Book, Boolean) -> Unit)? = null
    var onBookLongClickListener: OnItemLongClickListener<Book>? = null
    var onBookDownloadingActionClickListener: OnBookDownloadingActionClickListener? = null

    private val crashlyticsProvider: CrashlyticsProvider by inject()
    private val logsProvider: LogsProvider by inject()
    /**
     * Used only when the local copy is DOWNLOADING, in bind and unbind; it must be assigned by
     * then.
     */
    lateinit var bookDownloadManager: BookDownloadManager

    public override fun getDefaultLayout(): Int {
        return R.layout.item_book
    }

    override fun bind(holder: Holder) {
        super.bind(holder)

        val localBook = this@BookViewEpoxyModel.book.existsIn(localBooksMap)
        val updatedBook = this@BookViewEpoxyModel.book.existsIn(updatedBooksMap)
        // Starts as the given book and may be replaced by a newer local copy or by the updated
        // copy; long clicks and the expired check use it.
        var bookEntity: Book = book

        var hasUploadInfo = false
        if (localBook != null) {
            // A null updatedAt counts as 0, so a local copy at 200 beats a book at 100, while
            // equal values keep the given book.
            if ((localBook.updatedAt?.toLong() ?: 0L) > (book.updatedAt?.toLong() ?: 0L)) {
                bookEntity = localBook
            }
            hasUploadInfo = hasUploadInfo(localBook)
        } else if (updatedBook != null) {
            bookEntity = updatedBook
            hasUploadInfo = hasUploadInfo(updatedBook)
        }

        // Holders are recycled, so every badge is reset here and each branch below turns on only
        // what it needs.
        holder.infoIconImageView.visibility = View.GONE
        holder.downloadIconImageView.visibility = View.GONE

        // For any other status the progress layout is hidden; for a downloading local copy it
        // keeps its current visibility.
        if (localBook?.bookStatus != BookStatus.DOWNLOADING) {
            holder.progressLayout.visibility = View.GONE
        }

        holder.coverGradientImageView.visibility = View.GONE
        // Marks the book the holder shows, so a recycled holder drops another book's progress.
        holder.progressIndicator.tag = book.externalId

        val rootView = holder.rootView
        setRootParams(rootView, holder.coverImageView)
        // In selection mode a tap toggles the checkbox instead of opening the book.
        rootView.setOnClickListener {
            if (withSelectionMode) {
                toggleSelection(holder)
                return@setOnClickListener
            }
            logEvent("BookViewHolder. onBookClicked: ${this@BookViewEpoxyModel.book.externalId}")
            onBookClickListener?.onBookClicked(book = this@BookViewEpoxyModel.book)
        }

        // Always returns true, so the long press is consumed. It passes bookEntity, while a plain
        // tap passes book.
        rootView.setOnLongClickListener {
            if (withSelectionMode) {
                toggleSelection(holder)
            } else {
                logEvent("BookViewHolder. onBookLongClicked: ${this@BookViewEpoxyModel.book.externalId}")
                onBookLongClickListener?.onItemLongClicked(it, bookEntity)
            }
            return@setOnLongClickListener true
        }

        setupTitle(holder.titleTextView, localBook, this@BookViewEpoxyModel.book)
        // Elvis binds tighter than ||, so this is true when the local copy is uploading or
        // downloading, and false when there is no local copy.
        val isInProgressLocalBook = localBook?.uploading() ?: false
                                    || localBook?.downloading() ?: false
        setupAuthor(holder.authorTextView, localBook, updatedBook, this@BookViewEpoxyModel.book)
        setupCover(holder.coverImageView, this@BookViewEpoxyModel.book)

        // The branches are ordered by priority: upload info first, then expired, then a present or
        // in-progress book, and otherwise the download button.
        if (hasUploadInfo) {
            holder.coverGradientImageView.visibility = View.VISIBLE
            holder.infoIconImageView.apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_bookshelf_upload)
                setOnClickListener {
                    logEvent("BookViewHolder. onFailedBookClicked: ${this@BookViewEpoxyModel.book.externalId}")
                    onBookClickListener?.onFailedBookClicked(book = this@BookViewEpoxyModel.book)
                }
            }
        } else if (bookEntity.expired() && bookEntity.source != null) {
            holder.coverGradientImageView.visibility = View.VISIBLE
            holder.infoIconImageView.apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_bookshelf_expired)
                setOnClickListener {
                    logEvent("BookViewHolder. onExpiredBookClicked: ${this@BookViewEpoxyModel.book.externalId}")
                    onBookClickListener?.onExpiredBookClicked(book = this@BookViewEpoxyModel.book)
                }
            }
        } else if (localBook?.missingBook() == false || this@BookViewEpoxyModel.book.invalidBook() || isInProgressLocalBook) {
            // The book is available locally; only an ongoing download needs progress UI
            if (localBook?.bookStatus == BookStatus.DOWNLOADING) {
                holder.coverGradientImageView.visibility = View.VISIBLE
                holder.progressLayout.visibility = View.VISIBLE
                // A fresh determinate indicator at 0 switches to a spinner, which stays until the
                // first positive progress arrives.
                if (!holder.progressIndicator.isIndeterminate && holder.progressIndicator.progress == 0) {
                    holder.progressIndicator.isIndeterminate = true
                }
                // The observer id is the hashCode of the concrete class, so every instance of that
                // class uses the same id for a given book. The externalId must be non-null and
                // numeric, or toLong throws.
                bookDownloadManager.addObserver(
                    bookId = localBook.externalId!!.toLong(),
                    observerId = this@BookViewEpoxyModel::class.hashCode(),
                    progress = object : DownloadListener {
                        override fun onSuccess(bookId: Long, fileId: Long) {
                            super.onSuccess(bookId, fileId)
                        }

                        override fun onProgress(bookId: Long, fileId: Long, progress: Int) {
                            // A progress of 0 or less is ignored, so the spinner keeps running
                            // until real progress arrives.
                            if (progress > 0) {
                                holder.progressIndicator.apply {
                                    // post queues the change on the view's UI thread. The tag
                                    // check then drops it if this holder has been rebound to
                                    // another book by the time it runs.
                                    post {
                                        if (tag == this@BookViewEpoxyModel.book.externalId) {
                                            if (isIndeterminate) isIndeterminate = false
                                            setProgress(progress)
                                        }
                                    }
                                }
                            }
                        }

                        override fun onFailed(
                            bookId: Long,
                            fileId: Long,
                            reason: DownloadFailureReason
                        ) {
                            // On failure the download icon is re-enabled and the download is
                            // cancelled, which also removes the book from localBooksMap.
                            logEvent("BookViewHolder. onDownloadFailed: ${localBook.externalId}")
                            holder.downloadIconImageView.apply {
                                post {
                                    holder.downloadIconImageView.isEnabled = true
                                }
                            }
                            handleCancelDownload(localBook)
                        }
                    })
                // Tapping the progress overlay cancels the download.
                holder.progressLayout.setOnClickListener {
                    handleCancelDownload(localBook)
                }
            }
        } else {
            holder.coverGradientImageView.visibility = View.VISIBLE
            holder.downloadIconImageView.apply {
                // This is true when there is no local copy or the local copy is missing. While a
                // local transfer is running the icon is disabled and hidden; otherwise it shows.
                if (localBook?.missingBook() != false) {
                    isEnabled = !isInProgressLocalBook
                    visibility = if (isEnabled) View.VISIBLE else View.GONE
                } else {
                    visibility = View.GONE
                }
                setOnClickListener {
                    logEvent("BookViewHolder. onStartDownloadClicked: ${this@BookViewEpoxyModel.book.externalId}")
                    // The icon hides and the spinner appears at once, before the listener reports
                    // anything; the listener receives the indicator itself.
                    isEnabled = false
                    visibility = View.GONE
                    holder.progressLayout.visibility = View.VISIBLE
                    holder.progressIndicator.isIndeterminate = true
                    onBookDownloadingActionClickListener?.onStartDownloadClicked(
                        holder.progressIndicator,
                        book = this@BookViewEpoxyModel.book
                    )
                }
            }
        }

        // Selection state is applied last. A direct tap on the checkbox reports its new checked
        // value.
        setupSelectionState(holder)
        holder.selectCheckBox.setOnClickListener { onBookSelectionChangeListener?.invoke(this@BookViewEpoxyModel.book, holder.selectCheckBox.isChecked) }
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        // The download observer added in bind writes into this holder, so it goes before the
        // holder shows another book.
        book.existsIn(localBooksMap)?.takeIf { it.bookStatus == BookStatus.DOWNLOADING }?.let {
            bookDownloadManager.removeObserver(it.externalId!!.toLong(), this@BookViewEpoxyModel::class.hashCode())
        }
    }

    // Applies the configured item size to the cover height and the root width
    private fun setRootParams(rootView: View, coverImageView: View) {
        // Does nothing when itemSize is null.
        itemSize?.let {
            // The cover height is changed only when it differs, which avoids a layout request on
            // every bind.
            if (coverImageView.layoutParams.height != itemSize!!.height) {
                coverImageView.layoutParams.height = itemSize!!.height
                coverImageView.requestLayout()
            }

            // If the root has no MarginLayoutParams, new ones are made with the item width and
            // WRAP_CONTENT height.
            val params = (rootView.layoutParams as? ViewGroup.MarginLayoutParams)
                ?: ViewGroup.MarginLayoutParams(
                    itemSize!!.width,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // The identity check makes sure newly created params are assigned even when their
            // width already matches.
            if (params.width != itemSize!!.width || params !== rootView.layoutParams) {
                params.width = itemSize!!.width
                rootView.layoutParams = params
            }
        }
    }

    private fun setupCover(coverImageView: ImageView, book: Book) {
        // An updated copy's cover wins; otherwise the cover is loaded from the book's URL.
        updatedBooksMap?.get(book.idKey())?.let {
            updateCover(coverImageView, it)
            return
        }
        ValnoTraApplication.setImagePicasso(book.coverUrl, coverImageView)
    }

    private fun updateCover(coverImageView: ImageView, book: Book) {
        // A stored cover file is preferred; an empty or null path falls back to the URL.
        if (book.coverFilePath.isNullOrEmpty()) {
            ValnoTraApplication.setImagePicasso(book.coverUrl, coverImageView)
        } else {
            coverImageView.setImageURI(book.coverFilePath!!.toUri())
        }
    }

    private fun setupTitle(titleTextView: TextView, localBook: Book?, book: Book) {
        // Unlike the author, the title ignores the updated copy.
        titleTextView.text = if (localBook != null) localBook.title else book.title
    }

    private fun setupAuthor(
        authorTextView: TextView,
        localBook: Book?,
        updatedBook: Book?,
        book: Book
    ) {
        // Precedence is the updated copy, then the local copy, then the given book.
        authorTextView.text = when {
            updatedBook != null -> {
                updatedBook.authors()
            }

            localBook != null -> {
                localBook.authors()
            }

            else -> {
                book.authors()
            }
        }
    }

    private fun handleCancelDownload(book: Book) {
        logEvent("onCancelDownload: ${book.externalId}")
        onBookDownloadingActionClickListener?.onCancelDownloadSelected(book = book)
        // Dropping the local entry means the next bind no longer finds a local copy for this book.
        localBooksMap?.remove(book.idKey())
    }

    // Uploading books and failed uploads (except already existing ones) show the upload icon
    private fun hasUploadInfo(book: Book?): Boolean {
        // A null book or any other status gives false. ERROR counts unless the upload failed
        // because the book already exists.
        return when (book?.bookStatus) {
            BookStatus.UPLOADING -> true
            BookStatus.ERROR -> book.uploadStatusCode != "upload_book_exists"
            else -> false
        }
    }

    private fun setupSelectionState(holder: Holder) {
        holder.selectCheckBox.apply {
            if (withSelectionMode) {
                visibility = View.VISIBLE
                // In selection mode the checkbox shows wasBookSelected; outside it, the box is
                // hidden and cleared.
                isChecked = wasBookSelected
            } else {
                visibility = View.GONE
                isChecked = false
            }
        }
    }

    private fun toggleSelection(holder: Holder) {
        holder.selectCheckBox.apply {
            // Flips the checkbox, then reports the new value along with the book.
            val isSelected = !isChecked
            isChecked = isSelected
            onBookSelectionChangeListener?.invoke(this@BookViewEpoxyModel.book, isSelected)
        }
    }

    /**
     * Each event goes to both the crash log and the general log.
     */
    private fun logEvent(msg: String) {
        crashlyticsProvider.log(this@BookViewEpoxyModel.javaClass, msg)
        logsProvider.log(this@BookViewEpoxyModel.javaClass, msg)
    }

    /**
     * Each view is taken from the item layout by id through the holder's bind delegate.
     */
    class Holder : KotlinEpoxyHolder() {
        val rootView: View by bind(R.id.content_layout)
        val coverImageView: ImageView by bind(R.id.cover_image_view)
        val coverGradientImageView: ImageView by bind(R.id.cover_gradient_image_view)
        val infoIconImageView: ImageView by bind(R.id.info_icon_image_view)

        val downloadIconImageView: ImageView by bind(R.id.download_icon_image_view)
        val progressLayout: FrameLayout by bind(R.id.progress_layout)
        val progressIndicator: CircularProgressIndicator by bind(R.id.progress_indicator)

        val titleTextView: TextView by bind(R.id.title_text_view)
        val authorTextView: TextView by bind(R.id.author_text_view)

        val selectCheckBox: CheckBox by bind(R.id.select_check_box)
    }
}
