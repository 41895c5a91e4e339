/*
 * Sends an update for an existing series to the server, addressed by its external id. It maps the
 * reply to a Series that keeps the series' local id. The result is written over the local row with
 * sync status SUCCESS. The series passed in must have both localId and externalId set, or the
 * non-null assertions throw.
 */
package com.valnotra.reader.data.repository.series

import com.valnotra.reader.data.model.series.SeriesEntity
import com.valnotra.reader.data.repository.NetworkBoundResource
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.series.Series
import com.valnotra.reader.domain.model.series.SeriesResponse
import com.valnotra.reader.domain.model.series.UpdateSeriesRequest
import java.text.ParseException
import kotlinx.coroutines.Deferred

class UpdateSeriesNetworkBoundResource(
    private val series: Series,
    private val repository: SeriesRepositoryImpl,
    private val request: UpdateSeriesRequest
) : NetworkBoundResource<Series, SeriesResponse>() {

    @Throws(ParseException::class)
    override fun processResponse(response: SeriesResponse): Series {
        // localId may be null here, unlike in saveCallResults and loadFromDb, which assert it.
        return response.toDomain(series.localId)
    }

    override suspend fun saveCallResults(item: Series) {
        // This throws NullPointerException if the series has no localId.
        repository.updateSeries(series.localId!!, item, SyncStatus.SUCCESS)
    }

    override fun shouldFetch(item: Series?) = true

    override suspend fun loadFromDb(): Series? {
        return repository.seriesDao.getSeriesByLocalId(series.localId!!)?.let { SeriesEntity.toDomain(it) }
    }

    override fun createCallAsync(): Deferred<SeriesResponse> {
        // The server identifies the series by externalId, so a series that was never synced fails
        // here.
        return repository.seriesDatasource.updateSeriesAsync(series.externalId!!, request)
    }
}
