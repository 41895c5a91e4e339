/*
 * Gives the paging library a series' stored books as a single page with neither a previous nor a
 * next key, so no further page is ever requested.
 */
package com.valnotra.reader.data.remote.datasource.series

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.series.GetSeriesBooksRequest
import com.valnotra.reader.domain.model.series.Series
import com.valnotra.reader.domain.repository.SeriesRepository

/** Offline books of a series: the stored books linked to it, in one page. */
class SeriesBooksPagingLocalDatasource(
    private val repository: SeriesRepository,
    private val series: Series,
    private val request: GetSeriesBooksRequest
) : PagingSource<Int, Book>() {

    override fun getRefreshKey(state: PagingState<Int, Book>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Book> {
        return try {
            // The !! throws for a series without a local id; the catch turns that, like any
            // repository failure, into an Error result.
            LoadResult.Page(repository.getLocalBooks(series.localId!!, request = request), null, null)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
