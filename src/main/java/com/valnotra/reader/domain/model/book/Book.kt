package com.valnotra.reader.domain.model.book

import android.os.Parcelable
import com.valnotra.common.model.BookPosition
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.domain.model.series.Series
import kotlinx.parcelize.Parcelize

@Parcelize
data class Book(
    var localId: Long? = null,
    var externalId: Long? = null,
    var number: Long? = null,
    var downloadId: Long? = null,
    var uploadId: String? = null,
    var uploadKey: String? = null,
    var path: String? = null,
    var bookType: BookType? = null,
    var contentType: BookContentType? = null,
    var authors: List<BookAuthor>? = null,
    var title: String? = null,
    var summary: String? = null,
    var language: String? = null,
    var coverUrl: String? = null,
    var permissions: BookPermissions? = null,
    var tags: List<String>? = null,
    var categories: List<BookCategory>? = null,
    var series: List<Series>? = null,
    var bookshelves: List<Bookshelf>? = null,
    var readingPosition: BookPosition? = null,
    var creationToken: String? = null,
    var contentUnitsCount: Int = 0,
    var bookStatus: BookStatus? = null,
    var addedAt: Long? = null,
    var expiresAt: Long? = null,
    var updatedAt: Long? = null,
    var lastSyncAt: Long? = null,
    var bookshelfBookId: Long? = null,
    var syncStatus: SyncStatus? = null,
    var progress: Int? = null,
    var uploadStatusCode: String? = null,
    var uploadStatusMessage: String? = null,
    var migratedDrmFlag: Boolean? = null,
    var lastReadAt: Long? = null,
    var size: Long? = null,
    var coverFilePath: String? = null,
    var digest: String? = null,
    var listTypes: List<BookListType>? = null,
    var enhancementType: BookEnhancementType? = null,
    var source: BookSource? = null,
    var publishedTime: String? = null,
    var publisherName: String? = null,
    var url: String? = null,
    var seriesIndexes: List<BookSeriesIndex>? = null,
) : Parcelable {

    // A book known to the server is keyed by its external id; one still uploading by its upload id
    fun idKey() = if (externalId != null) Key(externalId, null) else Key(null, uploadId)

    fun uniqueId(): String = if (externalId != null && externalId != 0L) "e_$externalId" else "l_$localId"

    fun existsIn(books: Map<Key, Book>?): Book? = books?.get(idKey())

    // True when the map holds another version of this book
    fun changed(books: Map<Key, Book>?): Boolean = existsIn(books)?.let { it != this } ?: false

    fun authors(): String = authors?.joinToString(", ") ?: ""

    // Books that may not be exported come as DRM-protected files; a book whose permissions are
    // not known yet (a file just imported) is the user's plain file
    fun drm() = permissions?.export == false

    // A format the app does not know is read by Gson as null
    fun invalidBook() = bookType == null

    fun expired() = (expiresAt ?: 0L) > 0L && System.currentTimeMillis() > expiresAt!!

    fun readable() = bookStatus == BookStatus.ADDED

    fun downloading() = bookStatus == BookStatus.DOWNLOADING

    fun uploading() = bookStatus == BookStatus.UPLOADING

    // A local copy with one of these statuses is not on the device
    fun missingBook() = bookStatus == BookStatus.NONE || bookStatus == BookStatus.DELETED

    // A null status leaves the stored one in place when the copy is saved
    fun withoutBookStatus() = copy(bookStatus = null)
}
