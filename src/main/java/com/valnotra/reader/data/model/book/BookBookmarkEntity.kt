/*
 * Room row for a bookmark in book_bookmarks, with converters to and from the shared BookBookmark
 * model. The unique index allows one bookmark per chapter of a book per user. Equality and hashing
 * look only at chapter index and position.
 */
package com.valnotra.reader.data.model.book

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.valnotra.common.model.BookBookmark
import com.valnotra.reader.domain.model.SyncStatus

@Entity(
    tableName = "book_bookmarks", indices = [Index(name = "idx_book_bookmarks_search_unique", value = ["userId", "bookId", "chapterIndex"], unique = true)]
)
data class BookBookmarkEntity(
    @PrimaryKey(autoGenerate = true)
    var bookmarkId: Long = 0,
    var userId: Long = 0,
    var bookId: Long = 0,
    var externalId: Long? = null,
    var chapterName: String,
    var chapterIndex: Int,
    var positionInChapter: Double? = null,
    var syncStatus: SyncStatus = SyncStatus.FAIL
) {
    companion object {
        /**
         * A null chapterIndex becomes 0, and any other value is narrowed with toInt(); userId and
         * bookId stay 0 and syncStatus stays FAIL until they are set afterwards.
         */
        fun toEntity(bookmark: BookBookmark) = BookBookmarkEntity(
            externalId = bookmark.externalId,
            chapterName = bookmark.chapterName,
            chapterIndex = bookmark.chapterIndex?.toInt() ?: 0,
            positionInChapter = bookmark.positionInChapter
        )

        /**
         * The domain localId comes from bookmarkId; userId, bookId and syncStatus are not carried
         * over.
         */
        fun toDomain(entity: BookBookmarkEntity) = BookBookmark(
            localId = entity.bookmarkId,
            externalId = entity.externalId,
            chapterName = entity.chapterName,
            chapterIndex = entity.chapterIndex,
            positionInChapter = entity.positionInChapter
        )
    }

    /**
     * Only chapterIndex and positionInChapter are compared, so bookmarks of different books or
     * users at the same chapter and position count as equal and merge in sets and distinct().
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BookBookmarkEntity

        if (chapterIndex != other.chapterIndex) return false
        if (positionInChapter != other.positionInChapter) return false

        return true
    }

    /**
     * Mixes the same two fields as equals; for example chapterIndex 2 with a null position gives
     * 31 * 2 + 0 = 62.
     */
    override fun hashCode(): Int {
        var result = chapterIndex
        result = 31 * result + (positionInChapter?.hashCode() ?: 0)
        return result
    }

}
