/*
 * Fetches one page of series, 20 per page, without reading them from the database. handleHeaders
 * stores the response headers, and processResponse reads the total count from them.
 * processResponse also caches its result in pagedData. saveCallResults persists the list, and
 * loadFromDb returns that cached page. So headers must arrive before processResponse, and
 * loadFromDb yields null until processResponse has run.
 */
package com.valnotra.reader.data.repository.series

import com.valnotra.reader.data.repository.RawNetworkBoundResource
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.series.GetSeriesRequest
import com.valnotra.reader.domain.model.series.Series
import com.valnotra.reader.domain.model.series.SeriesResponse
import java.text.ParseException
import okhttp3.Headers
import retrofit2.Response

class PagedSeriesRawNetworkBoundResource(
    private val pageNumber: Int,
    private val repository: SeriesRepositoryImpl,
    private val request: GetSeriesRequest
) : RawNetworkBoundResource<PagedData<Series>, List<SeriesResponse>>() {

    /**
     * This stays null until handleHeaders runs. In that case processResponse reports a total count
     * of 0.
     */
    private var headers: Headers? = null

    private var pagedData: PagedData<Series>? = null

    override fun handleHeaders(headers: Headers) {
        this.headers = headers
    }

    // The total item count is read from the headers captured in handleHeaders.
    @Throws(ParseException::class)
    override fun processResponse(response: List<SeriesResponse>): PagedData<Series> {
        // For example, a "total-count: 57" header gives 57. A missing header gives 0, and a
        // non-numeric one throws NumberFormatException from toInt.
        return PagedData(
            pageNumber = pageNumber,
            totalCount = headers?.get("total-count")?.toInt() ?: 0,
            data = response.map { it.toDomain() }
        ).apply {
            pagedData = this
        }
    }

    override suspend fun saveCallResults(item: PagedData<Series>) {
        val seriesList = item.data
        // A null data list is saved as an empty list.
        repository.saveSeries(seriesList ?: emptyList(), SyncStatus.SUCCESS)
        pagedData?.data = seriesList
    }

    override fun shouldFetch(item: PagedData<Series>?) = true

    override suspend fun loadFromDb(): PagedData<Series>? {
        return pagedData
    }

    override suspend fun createCall(): Response<List<SeriesResponse>> {
        // apply changes the caller's request object in place, so that object keeps the last page
        // number and page size set here.
        return repository.seriesDatasource.getSeries(request.apply {
            page = pageNumber
            perPage = 20
        })
    }
}
