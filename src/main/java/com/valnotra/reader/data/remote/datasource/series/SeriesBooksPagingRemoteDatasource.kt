package com.valnotra.reader.data.remote.datasource.series

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.series.GetSeriesBooksRequest
import com.valnotra.reader.domain.model.series.Series
import com.valnotra.reader.domain.repository.book.BookRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Online books of a series, page by page from the backend; each page is stored and linked to the
 * series through BookRepository.updateBooks.
 */
class SeriesBooksPagingRemoteDatasource(
    private val series: Series,
    private val datasource: SeriesDatasource,
    private val bookRepository: BookRepository,
    private val request: GetSeriesBooksRequest
) : PagingSource<Int, Book>() {

    override fun getRefreshKey(state: PagingState<Int, Book>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Book> {
        return try {
            val perPage = 20
            val page = params.key ?: 1
            request.apply {
                this.page = page
                this.perPage = perPage
            }
            val response = datasource.getBooks(series.externalId!!, request)
            val totalCount = response.raw().headers["total-count"]?.toInt()
            val nextPageNumber = if ((totalCount ?: 0) > page * perPage) page + 1 else null
            val books = response.body()?.map { it.toDomain() }.orEmpty()
            // the repository stores the page in a Room transaction, which may not run on the main thread
            withContext(Dispatchers.IO) { bookRepository.updateBooks(series, books) }
            LoadResult.Page(books, null, nextPageNumber)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
