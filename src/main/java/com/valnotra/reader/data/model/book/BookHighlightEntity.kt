/*
 * Stores a reader's book highlights as Room rows and converts between those rows and the shared
 * BookHighlight model. Conversion in each direction goes through the companion, but only the
 * domain-side fields cross over: userId, bookId and syncStatus exist solely on the entity, so a
 * caller that saves a converted highlight has to set them on the result. Equality and hashing look
 * only at where the highlight sits in the book, not at its text or ids.
 */
package com.valnotra.reader.data.model.book

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.valnotra.common.model.BookHighlight
import com.valnotra.reader.domain.model.SyncStatus

/**
 * Each of the three indexed columns is used to look up highlights, by server id, by book or by
 * user, so those lookups avoid a full table scan.
 */
@Entity(indices = [
    Index(value = ["external_id"]),
    Index(value = ["book_id"]),
    Index(value = ["user_id"]),
])
/**
 * Most columns are nullable or defaulted, so the only values a new row strictly needs are
 * chapterIndex and quote. syncStatus starts at SyncStatus.FAIL unless the caller sets it.
 */
data class BookHighlightEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "highlight_id") var highlightId: Long = 0,
    @field:ColumnInfo(name = "user_id") var userId: Long = 0,
    @field:ColumnInfo(name = "book_id") var bookId: Long = 0,
    @field:ColumnInfo(name = "chapter_index") var chapterIndex: Int,
    @field:ColumnInfo(name = "quote") var quote: String,
    @field:ColumnInfo(name = "quote_html") var quoteHtml: String? = null,
    @field:ColumnInfo(name = "comment") var comment: String? = null,
    @field:ColumnInfo(name = "external_id") var externalId: Long? = null,
    @field:ColumnInfo(name = "start_offset") var startOffset: Int? = null,
    @field:ColumnInfo(name = "end_offset") var endOffset: Int? = null,
    @field:ColumnInfo(name = "quote_url") var quoteUrl: String? = null,
    @field:ColumnInfo(name = "start_x") var startX: Double? = null,
    @field:ColumnInfo(name = "end_x") var endX: Double? = null,
    @field:ColumnInfo(name = "start_y") var startY: Double? = null,
    @field:ColumnInfo(name = "end_y") var endY: Double? = null,
    @field:ColumnInfo(name = "chapter_title") val chapterTitle: String? = null,
    @field:ColumnInfo(name = "chapter_path") val chapterPath: List<String>? = null,
    @field:ColumnInfo(name = "position_percentage") val positionPercentage: Double? = null,
    @field:ColumnInfo(name = "added_at") var addedAt: Long? = null,
    @field:ColumnInfo(name = "updated_at") var updatedAt: Long? = null,
    @field:ColumnInfo(name = "share_url") var shareUrl: String? = null,
    @field:ColumnInfo(name = "color") var color: String? = null,
    @field:ColumnInfo(name = "tags") var tags: List<String>? = null,
    @field:ColumnInfo(name = "quote_image_url") var quoteImageUrl: String? = null,
    @field:ColumnInfo(name = "quote_image_width") var quoteImageWidth: Double? = null,
    @field:ColumnInfo(name = "quote_image_height") var quoteImageHeight: Double? = null,
    @field:ColumnInfo(name = "sync_status") var syncStatus: SyncStatus = SyncStatus.FAIL,
) {
    companion object {
        /**
         * Copies every shared field one to one and renames the comment column to the model's note.
         * The row's owner, book and sync state are dropped, so they cannot be recovered from the
         * returned model.
         */
        fun toDomain(model: BookHighlightEntity): BookHighlight {
            return BookHighlight(
                localId = model.highlightId,
                externalId = model.externalId,
                chapterIndex = model.chapterIndex,
                quote = model.quote,
                quoteHtml = model.quoteHtml,
                note = model.comment,
                startOffset = model.startOffset,
                endOffset = model.endOffset,
                quoteUrl = model.quoteUrl,
                startX = model.startX,
                endX = model.endX,
                startY = model.startY,
                endY = model.endY,
                chapterTitle = model.chapterTitle,
                chapterPath = model.chapterPath,
                positionPercentage = model.positionPercentage,
                addedAt = model.addedAt,
                updatedAt = model.updatedAt,
                shareUrl = model.shareUrl,
                color = model.color,
                tags = model.tags,
                quoteImageUrl = model.quoteImageUrl,
                quoteImageWidth = model.quoteImageWidth,
                quoteImageHeight = model.quoteImageHeight,
            )
        }

        /**
         * highlightId is left at 0, so under autoGenerate Room assigns a fresh key on insert. This
         * means a converted highlight is stored as a new row rather than matched to an existing
         * one by localId. A null quote becomes an empty string because the column is non-null.
         */
        fun toEntity(model: BookHighlight): BookHighlightEntity {
            return BookHighlightEntity(
                externalId = model.externalId,
                chapterIndex = model.chapterIndex,
                quote = model.quote ?: "",
                quoteHtml = model.quoteHtml,
                comment = model.note,
                startOffset = model.startOffset,
                endOffset = model.endOffset,
                quoteUrl = model.quoteUrl,
                startX = model.startX,
                endX = model.endX,
                startY = model.startY,
                endY = model.endY,
                chapterTitle = model.chapterTitle,
                chapterPath = model.chapterPath,
                positionPercentage = model.positionPercentage,
                addedAt = model.addedAt,
                updatedAt = model.updatedAt,
                shareUrl = model.shareUrl,
                color = model.color,
                tags = model.tags,
                quoteImageUrl = model.quoteImageUrl,
                quoteImageWidth = model.quoteImageWidth,
                quoteImageHeight = model.quoteImageHeight,
            )
        }
    }

    // Two rows count as equal when their chapter, offsets and coordinates match, even if their
    // quotes, notes, ids or owners differ.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BookHighlightEntity

        // Nullable Int and Double values compare by value here, so two nulls match.
        if (chapterIndex != other.chapterIndex) return false
        if (startOffset != other.startOffset) return false
        if (endOffset != other.endOffset) return false
        if (startX != other.startX) return false
        if (endX != other.endX) return false
        if (startY != other.startY) return false
        if (endY != other.endY) return false

        return true
    }

    // Uses the same seven fields as equals, so equal entities always hash alike. For example,
    // chapterIndex 0 with startOffset 5 and the rest null gives 5 after the first step, then 5 ×
    // 31⁵ = 143145755 after the remaining five multiplications by 31.
    override fun hashCode(): Int {
        // The sum is allowed to overflow and wrap around as plain Int arithmetic, which is
        // harmless for a hash.
        var result = chapterIndex
        result = 31 * result + (startOffset?.hashCode() ?: 0)
        result = 31 * result + (endOffset?.hashCode() ?: 0)
        result = 31 * result + (startX?.hashCode() ?: 0)
        result = 31 * result + (endX?.hashCode() ?: 0)
        result = 31 * result + (startY?.hashCode() ?: 0)
        result = 31 * result + (endY?.hashCode() ?: 0)
        return result
    }
}
