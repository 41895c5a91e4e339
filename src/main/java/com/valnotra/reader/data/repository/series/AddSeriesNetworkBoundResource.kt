/*
 * Sends a new series to the server through an add-series call and maps the reply to a Series that
 * keeps the local id of the row already stored on the device. It then writes that result back to
 * the same local row with sync status SUCCESS. shouldFetch returns true, so the network call is
 * never skipped based on cached data.
 */
package com.valnotra.reader.data.repository.series

import com.valnotra.reader.data.model.series.SeriesEntity
import com.valnotra.reader.data.repository.NetworkBoundResource
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.series.AddSeriesRequest
import com.valnotra.reader.domain.model.series.Series
import com.valnotra.reader.domain.model.series.SeriesResponse
import java.text.ParseException
import kotlinx.coroutines.Deferred

class AddSeriesNetworkBoundResource(
    private val localId: Long,
    private val repository: SeriesRepositoryImpl,
    private val request: AddSeriesRequest
) : NetworkBoundResource<Series, SeriesResponse>() {

    @Throws(ParseException::class)
    override fun processResponse(response: SeriesResponse): Series {
        // Passing localId ties the server's copy to the existing local row.
        return response.toDomain(localId)
    }

    override suspend fun saveCallResults(item: Series) {
        // This uses the same localId key that loadFromDb reads.
        repository.updateSeries(localId, item, SyncStatus.SUCCESS)
    }

    override fun shouldFetch(item: Series?) = true

    override suspend fun loadFromDb(): Series? {
        // This is null when no row exists for localId.
        return repository.seriesDao.getSeriesByLocalId(localId)?.let { SeriesEntity.toDomain(it) }
    }

    override fun createCallAsync(): Deferred<SeriesResponse> {
        return repository.seriesDatasource.addSeriesAsync(request)
    }
}
