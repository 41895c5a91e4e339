/*
 * Room row linking one series to one book, holding an index value (zero by default) and a sync
 * state that defaults to FAIL.
 */
package com.valnotra.reader.data.model.series

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.valnotra.reader.domain.model.SyncStatus
import java.math.BigDecimal

/**
 * The composite key lets each series-book pair be stored only once.
 */
@Entity(
    tableName = "series_book",
    primaryKeys = ["seriesId", "bookId"],
)
data class SeriesBookCrossRefEntity(
    @ColumnInfo(name = "seriesId")
    val seriesId: Long,
    @ColumnInfo(name = "bookId")
    val bookId: Long,
    @ColumnInfo(name = "index")
    val indexx: BigDecimal = BigDecimal(0.0),
    @ColumnInfo(name = "sync_status", defaultValue = "0")
    var syncStatus: SyncStatus = SyncStatus.FAIL,
)
