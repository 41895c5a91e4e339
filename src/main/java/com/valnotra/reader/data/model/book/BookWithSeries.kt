/*
 * Room result that loads one book with its series through SeriesBookCrossRefEntity and keeps the
 * link rows themselves, both matched on book_uuid.
 */
package com.valnotra.reader.data.model.book

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.valnotra.reader.data.model.series.SeriesBookCrossRefEntity
import com.valnotra.reader.data.model.series.SeriesEntity

data class BookWithSeries(
    @Embedded val bookEntity: BookEntity,
    @Relation(
        parentColumn = "book_uuid",
        entityColumn = "series_uuid",
        associateBy = Junction(SeriesBookCrossRefEntity::class),
    )
    val seriesEntities: List<SeriesEntity>?,
    @Relation(
        parentColumn = "book_uuid",
        entityColumn = "book_uuid",
    )
    val indexesEntities: List<SeriesBookCrossRefEntity>?,
)
