/*
 * Converts reading positions between the domain model and the storage entity, turning NaN or
 * missing values into zeros. It also derives a fraction within a chapter from a whole-book
 * fraction.
 */
package com.valnotra.reader.data.model.book

import com.valnotra.common.model.BookPosition
import com.valnotra.reader.domain.model.SyncStatus

data class BookPositionEntity(
    var bookId: Long = 0,

    var chapterIndex: Int = 0,

    var positionInChapter: Double = 0.0,

    var updatedAt: Long = 0,

    var percentage: Double? = 0.0,
    var offset: Int? = null,
    var mediaOverlayRefId: String? = null,
    var cfi: String? = null,
    var syncStatus: SyncStatus = SyncStatus.SUCCESS
) {

    /**
     * Multiplies the book-wide fraction by the chapter count and subtracts the chapter index. For
     * example, 0.35 with 10 chapters and chapterIndex 3 gives 0.5, but with chapterIndex 5 it
     * gives -1.5, which becomes 0.
     */
    fun positionInChapter(totalPercentage: Double, totalChapters: Int) =
        (totalPercentage * totalChapters - chapterIndex).correctValueIfNeeded()

    // Values outside the 0..1 range are reset to 0
    private fun Double.correctValueIfNeeded() = when {
        this < 0.0 -> 0.0
        this > 1.0 -> 0.0
        else -> this
    }

    companion object {

        /**
         * bookId is not copied and stays 0, while updatedAt is set to the current time.
         */
        fun toEntity(bookPosition: BookPosition) = BookPositionEntity(
            chapterIndex = bookPosition.chapterIndex?.toInt() ?: 0,
            positionInChapter = bookPosition.positionInChapter?.takeIf {
                !it.toDouble().isNaN()
            }?.toDouble() ?: 0.0,
            percentage = bookPosition.percentage,
            offset = bookPosition.offset,
            mediaOverlayRefId = bookPosition.mediaOverlayRefId,
            cfi = bookPosition.cfi,
            updatedAt = System.currentTimeMillis(),
            syncStatus = SyncStatus.SUCCESS
        )

        /**
         * A null entity gives chapter 0, position 0.0 and timestamp 0, with the optional fields
         * null.
         */
        fun toDomain(bookPositionEntity: BookPositionEntity?): BookPosition {
            return BookPosition(
                bookPositionEntity?.chapterIndex ?: 0,
                bookPositionEntity?.positionInChapter?.takeIf { !it.isNaN() } ?: 0.0,
                bookPositionEntity?.percentage,
                bookPositionEntity?.offset,
                bookPositionEntity?.mediaOverlayRefId,
                bookPositionEntity?.cfi,
                bookPositionEntity?.updatedAt ?: 0,
            )
        }

        fun toDomain(bookEntity: BookEntity, booksWithData: List<BookWithData>?): BookPosition {

            if (booksWithData == null) return BookPosition()

            val bookWithData = booksWithData.firstOrNull { it.bookEntity.bookId == bookEntity.bookId }

            return toDomain(bookWithData?.booksPositionsEntities)
        }
    }
}
