/*
 * Room row for a series, with static mappers to and from the domain Series. Mapping to the entity
 * leaves seriesId at 0 so Room assigns one on insert, and userId and syncStatus keep their
 * defaults. Mapping back carries the stored seriesId into localId.
 */
package com.valnotra.reader.data.model.series

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.series.Series

@Entity(tableName = "series")
data class SeriesEntity(
    @PrimaryKey(autoGenerate = true)
    var seriesId: Long = 0,
    @ColumnInfo(name = "userId", defaultValue = "0")
    var userId: Long = 0,
    @ColumnInfo(name = "external_id")
    var externalId: Long? = null,
    @ColumnInfo(name = "title")
    var title: String = seriesId.toString(),
    @ColumnInfo(name = "creation_token")
    var creationToken: String? = null,
    @ColumnInfo(name = "added_at")
    var addedAt: Long? = null,
    @ColumnInfo(name = "sync_status", defaultValue = "0")
    var syncStatus: SyncStatus = SyncStatus.FAIL,
) {
    companion object {
        /**
         * A null series maps to SeriesEntity(), whose title is built from the default seriesId,
         * giving "0".
         */
        fun toEntity(series: Series?) =
            series?.let {
                SeriesEntity(
                    externalId = it.externalId,
                    title = it.title,
                    creationToken = it.creationToken,
                    addedAt = it.addedAt,
                )
            } ?: SeriesEntity()

        /**
         * A null entity maps to a default Series(), so the result is never null.
         */
        fun toDomain(entity: SeriesEntity?) =
            entity?.let {
                Series(
                    localId = it.seriesId,
                    externalId = it.externalId,
                    title = it.title,
                    creationToken = it.creationToken,
                    addedAt = it.addedAt,
                )
            } ?: Series()
    }
}
