/*
 * Loads series from the remote datasource in pages of 20, saves each page through the repository,
 * then hands it to Paging. Paging only moves forward: there is no previous key, and a refresh
 * restarts at page 1.
 */
package com.valnotra.reader.data.remote.datasource.series

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.series.GetSeriesRequest
import com.valnotra.reader.domain.model.series.Series
import com.valnotra.reader.domain.repository.SeriesRepository

class SeriesPagingRemoteDatasource(
    private val datasource: SeriesDatasource,
    private val repository: SeriesRepository,
    private val request: GetSeriesRequest
) : PagingSource<Int, Series>() {

    /**
     * With no refresh key, load gets a null key and falls back to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Series>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Series> {
        return try {
            val perPage = 20
            val page = params.key ?: 1
            // The same request object is changed on every load, so it keeps the last page asked
            // for.
            request.apply {
                this.page = page
                this.perPage = perPage
            }
            val response = datasource.getSeries(request)
            val list = response.body()
            val headers = response.raw().headers
            val totalCount = headers["total-count"]?.toInt()

            // Given total-count 45: page 2 gives 45 > 40, so the next page is 3; page 3 gives 45 >
            // 60, which is false, so paging ends. A missing header counts as 0 and stops after the
            // first page.
            val nextPageNumber = if ((totalCount ?: 0) > page * perPage) page + 1 else null
            val domainList = list?.map { it.toDomain() }.orEmpty()

            // Stored before the page is handed on: saving writes each local id into these series,
            // which the series list's models must not see change once they are shown
            repository.saveSeries(domainList, SyncStatus.SUCCESS)

            LoadResult.Page(
                data = domainList,
                prevKey = null,
                nextKey = nextPageNumber
            )
        } catch (e: Exception) {
            // A non-numeric header or a failed save also ends up here.
            LoadResult.Error(e)
        }
    }
}
