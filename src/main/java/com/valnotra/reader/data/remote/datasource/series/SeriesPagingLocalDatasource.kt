/*
 * Gives the paging library the stored series matching the request as one page with no neighbouring
 * keys, so loading stops after the first call.
 */
package com.valnotra.reader.data.remote.datasource.series

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.valnotra.reader.domain.model.series.GetSeriesRequest
import com.valnotra.reader.domain.model.series.Series
import com.valnotra.reader.domain.repository.SeriesRepository

/** Offline series list: the stored series matching the request, in one page. */
class SeriesPagingLocalDatasource(
    private val repository: SeriesRepository,
    private val request: GetSeriesRequest
) : PagingSource<Int, Series>() {

    override fun getRefreshKey(state: PagingState<Int, Series>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Series> {
        return try {
            // A null result from the repository becomes an empty page, not an error.
            LoadResult.Page(repository.getLocalSeries(request).orEmpty(), null, null)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
