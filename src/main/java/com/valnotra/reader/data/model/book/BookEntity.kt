package com.valnotra.reader.data.model.book

import com.valnotra.reader.data.model.series.SeriesEntity
import com.valnotra.reader.data.model.bookshelf.BookshelfEntity
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookAuthor
import com.valnotra.reader.domain.model.book.BookCategory
import com.valnotra.reader.domain.model.book.BookListType
import com.valnotra.reader.domain.model.book.BookPermissions
import com.valnotra.reader.domain.model.book.BookSource
import com.valnotra.reader.domain.model.book.BookStatus
import java.util.concurrent.TimeUnit
import com.valnotra.reader.domain.model.book.BookType
import com.valnotra.reader.domain.model.book.BookContentType
import com.valnotra.reader.domain.model.book.BookEnhancementType

/**
 * Every field is a mutable var with a default, so BookEntity() with no arguments is a valid empty
 * record: ids 0, bookStatus NONE and syncStatus FAIL.
 */
data class BookEntity(
    var bookId: Long = 0,
    var userId: Long = 0,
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
    var contentUnitsCount: Int = 0,
    var bookStatus: BookStatus = BookStatus.NONE,
    var lastSyncAt: Long? = null,
    var addedAt: Long? = null,
    var expiresAt: Long? = null,
    var updatedAt: Long? = null,
    var progress: Int? = null,
    var uploadStatusCode: String? = null,
    var uploadStatusMessage: String? = null,
    var migratedDrmFlag: Boolean? = null,
    var lastReadAt: Long? = null,
    var size: Long? = null,
    var coverFilePath: String? = null,
    var digest: String? = null,
    var listTypes: List<out BookListType>? = null,
    var enhancementType: BookEnhancementType? = null,
    var source: BookSource? = null,
    var syncStatus: SyncStatus = SyncStatus.FAIL,
    var publishedTime: String? = null,
    var publisherName: String? = null,
    var url: String? = null,
) {
    // Info is stale if it was never synced or last synced more than EXPIRATION_PERIOD days ago
    fun expiredInfo() = (lastSyncAt ?: 0) <= 0L || (System.currentTimeMillis() - (lastSyncAt ?: 0) > TimeUnit.DAYS.toMillis(EXPIRATION_PERIOD))
    /**
     * A null, zero or negative expiresAt means the book never expires. Otherwise it has expired
     * once the clock passes that instant; for example, expiresAt = 1000 with a current time of
     * 2000 gives true.
     */
    fun expired() = if ((expiresAt ?: 0) <= 0L) {
        false
    } else {
        System.currentTimeMillis() > (expiresAt ?: 0)
    }

    // Identity is defined by the (bookId, userId) pair only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using an is-check means an instance of a subclass never
        // equals a plain BookEntity.
        if (javaClass != other?.javaClass) return false
        other as BookEntity
        // Two records with the same ids but different titles, statuses or progress are equal. A
        // HashSet therefore keeps only the first of them.
        if (bookId != other.bookId) return false
        return userId == other.userId
    }

    /**
     * This hash is consistent with equals because it uses only the same two ids. For example,
     * bookId 2 and userId 3 give 2 * 31 + 3 = 65.
     */
    override fun hashCode(): Int = bookId.hashCode() * 31 + userId.hashCode()

    companion object {
        // The value is in days; expiredInfo converts it with TimeUnit, so 1 becomes 86,400,000 ms.
        private const val EXPIRATION_PERIOD = 1L

        // A null Book yields BookEntity(). Book.localId is not copied, so bookId and userId stay 0
        // and syncStatus stays FAIL. A null bookStatus is replaced by NONE. Because lastSyncAt is
        // set to now, expiredInfo returns false right after conversion.
        fun toEntity(book: Book?): BookEntity = book?.let {
            BookEntity(
                externalId = it.externalId,
                number = it.number,
                downloadId = it.downloadId,
                uploadId = it.uploadId,
                uploadKey = it.uploadKey,
                path = it.path,
                bookType = it.bookType,
                contentType = it.contentType,
                authors = it.authors,
                title = it.title,
                summary = it.summary,
                language = it.language,
                coverUrl = it.coverUrl,
                permissions = it.permissions,
                tags = it.tags,
                categories = it.categories,
                contentUnitsCount = it.contentUnitsCount,
                bookStatus = it.bookStatus ?: BookStatus.NONE,
                lastSyncAt = System.currentTimeMillis(),
                addedAt = it.addedAt,
                expiresAt = it.expiresAt,
                updatedAt = it.updatedAt,
                progress = it.progress,
                migratedDrmFlag = it.migratedDrmFlag,
                uploadStatusCode = it.uploadStatusCode,
                uploadStatusMessage = it.uploadStatusMessage,
                lastReadAt = it.lastReadAt,
                size = it.size,
                coverFilePath = it.coverFilePath,
                digest = it.digest,
                listTypes = it.listTypes,
                enhancementType = it.enhancementType,
                source = it.source,
                publishedTime = it.publishedTime,
                publisherName = it.publisherName,
                url = it.url,
            )
        } ?: BookEntity()

        // A null record yields Book(). bookId becomes localId, and authors come from the record's
        // own list. Series, bookshelves and syncStatus are not passed, so Book's own defaults
        // apply to them.
        fun toDomain(entity: BookEntity?): Book = entity?.let {
            Book(
                localId = it.bookId,
                externalId = it.externalId,
                number = it.number,
                downloadId = it.downloadId,
                uploadId = it.uploadId,
                uploadKey = it.uploadKey,
                path = it.path,
                bookType = it.bookType,
                contentType = it.contentType,
                authors = it.authors,
                title = it.title,
                summary = it.summary,
                language = it.language,
                coverUrl = it.coverUrl,
                permissions = it.permissions,
                tags = it.tags,
                categories = it.categories,
                contentUnitsCount = it.contentUnitsCount,
                bookStatus = it.bookStatus,
                addedAt = it.addedAt,
                expiresAt = it.expiresAt,
                updatedAt = it.updatedAt,
                lastSyncAt = it.lastSyncAt,
                progress = it.progress,
                migratedDrmFlag = it.migratedDrmFlag,
                uploadStatusCode = it.uploadStatusCode,
                uploadStatusMessage = it.uploadStatusMessage,
                lastReadAt = it.lastReadAt,
                size = it.size,
                coverFilePath = it.coverFilePath,
                digest = it.digest,
                listTypes = it.listTypes,
                enhancementType = it.enhancementType,
                source = it.source,
                publishedTime = it.publishedTime,
                publisherName = it.publisherName,
                url = it.url,
            )
        } ?: Book()

        // A null list yields a new empty ArrayList. Each record is converted on its own through
        // the single-record overload.
        fun toDomain(list: List<BookEntity>?) = list?.let { list.map { toDomain(it) } } ?: ArrayList()

        fun toDomain(entity: BookEntity?, list: List<BookWithData>): Book {
            if (entity == null) {
                return Book()
            }
            // Only bookId is compared, and userId is ignored. find returns the first match, and
            // this is a linear scan on each call.
            val data = list.find { it.bookEntity.bookId == entity.bookId }
            // If no item matches, data is null. The overload below then receives null for authors,
            // series and bookshelves.
            return toDomain(entity, data?.bookAuthorEntities, data?.seriesEntities, data?.bookshelvesEntities)
        }

        // The record's own authors field is ignored here; authors are rebuilt from the joined
        // author rows instead. A null list gives null authors, series or bookshelves rather than
        // an empty list.
        fun toDomain(
            entity: BookEntity?,
            list: List<BookAuthorEntity>?,
            list1: List<SeriesEntity>?,
            list2: List<BookshelfEntity>?,
        ): Book {
            if (entity == null) {
                return Book()
            }
            return Book(
                localId = entity.bookId,
                externalId = entity.externalId,
                number = entity.number,
                downloadId = entity.downloadId,
                uploadId = entity.uploadId,
                uploadKey = entity.uploadKey,
                path = entity.path,
                bookType = entity.bookType,
                contentType = entity.contentType,
                authors = list?.map { BookAuthorEntity.toDomain(it) },
                title = entity.title,
                summary = entity.summary,
                language = entity.language,
                coverUrl = entity.coverUrl,
                permissions = entity.permissions,
                tags = entity.tags,
                categories = entity.categories,
                series = list1?.map { SeriesEntity.toDomain(it) },
                bookshelves = list2?.map { BookshelfEntity.toDomain(it) },
                contentUnitsCount = entity.contentUnitsCount,
                bookStatus = entity.bookStatus,
                addedAt = entity.addedAt,
                expiresAt = entity.expiresAt,
                updatedAt = entity.updatedAt,
                lastSyncAt = entity.lastSyncAt,
                progress = entity.progress,
                migratedDrmFlag = entity.migratedDrmFlag,
                uploadStatusCode = entity.uploadStatusCode,
                uploadStatusMessage = entity.uploadStatusMessage,
                lastReadAt = entity.lastReadAt,
                size = entity.size,
                coverFilePath = entity.coverFilePath,
                digest = entity.digest,
                listTypes = entity.listTypes,
                enhancementType = entity.enhancementType,
                source = entity.source,
                publishedTime = entity.publishedTime,
                publisherName = entity.publisherName,
                url = entity.url,
            )
        }

        // Every record is matched against the same list1. Converting n records against m joined
        // items therefore costs about n * m comparisons.
        fun toDomain(list: List<BookEntity>?, list1: List<BookWithData>): List<Book> = list?.let { list.map { toDomain(it, list1) } } ?: ArrayList()

        // The whole input list serves as its own lookup table for the bookId match. For example,
        // items with bookIds 5, 7, 5 give three books, and both books with id 5 get the related
        // data of the first item with id 5.
        fun allToDomain(list: List<BookWithData>?): List<Book> {
            val bookList = list?.let {
                ArrayList<Book>().apply {
                    for (item in list) {
                        add(toDomain(item.bookEntity, list))
                    }
                }
            }
            // A null input list yields an empty ArrayList rather than null.
            return bookList ?: ArrayList()
        }
    }
}
