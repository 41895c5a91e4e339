/*
 * Declares series operations: saving series with a sync status, reading local series and their
 * books, paged listing, adding, updating, deleting and syncing. Local book reads default to books
 * with ADDED status. Paging comes in two styles, a page-number call returning LiveData of Resource
 * and non-suspending calls returning Paging Flows.
 */
package com.valnotra.reader.domain.repository

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.series.AddSeriesRequest
import com.valnotra.reader.domain.model.series.GetSeriesBooksRequest
import com.valnotra.reader.domain.model.series.GetSeriesRequest
import com.valnotra.reader.domain.model.series.Series
import com.valnotra.reader.domain.model.series.UpdateSeriesRequest
import kotlinx.coroutines.flow.Flow

interface SeriesRepository {
    /**
     * The single-series overload returns a Long, whereas the list overload returns nothing.
     */
    suspend fun saveSeries(series: Series, status: SyncStatus): Long
    suspend fun saveSeries(series: List<Series>, status: SyncStatus)
    /**
     * A null result is possible here, distinct from an empty list.
     */
    suspend fun getLocalSeries(request: GetSeriesRequest): List<Series>?
    suspend fun getLocalBooks(
        seriesId: Long,
        statuses: Array<BookStatus> = arrayOf(BookStatus.ADDED),
        request: GetSeriesBooksRequest
    ): List<Book>
    suspend fun getPagedSeries(
        page: Int,
        request: GetSeriesRequest
    ): LiveData<Resource<PagedData<Series>>>
    /**
     * The series may be null; the request is always required.
     */
    suspend fun addSeries(
        series: Series?,
        request: AddSeriesRequest
    ): LiveData<Resource<Series>>
    suspend fun updateSeries(
        series: Series,
        request: UpdateSeriesRequest
    ): LiveData<Resource<Series>>
    suspend fun deleteSeries(
        series: Series
    ): LiveData<Resource<Void>>
    /**
     * Unlike most members this is not suspend, so the Flow can be obtained outside a coroutine,
     * though collecting it still needs one.
     */
    fun getPagedSeries(
        request: GetSeriesRequest
    ): Flow<PagingData<Series>>
    fun getPagedSeriesBooks(
        series: Series,
        request: GetSeriesBooksRequest
    ): Flow<PagingData<Book>>
    suspend fun syncSeries(): LiveData<Resource<Void>>
}
