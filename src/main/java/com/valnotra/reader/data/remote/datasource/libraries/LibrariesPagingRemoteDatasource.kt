/*
 * Pages through all libraries for Paging, 20 per page. Each load rewrites the one shared request
 * object, maps the body to domain libraries and uses the total-count response header to decide
 * whether a next page exists.
 */
package com.valnotra.reader.data.remote.datasource.libraries

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.libraries.Library
import com.valnotra.reader.domain.model.request.GetLibrariesRequest
import com.valnotra.reader.domain.model.response.LibraryResponse

class LibrariesPagingRemoteDatasource(
    private val librariesDatasource: LibrariesDatasource,
    private val request: GetLibrariesRequest,
) : PagingSource<Int, Library>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Library> {
        // A null key means the first load or a refresh, and both start at page 1.
        val position = params.key ?: 1
        return try {
            request.page = position
            request.perPage = 20
            val response = librariesDatasource.getAllLibraries(request)
            val body = response.body()
            val numItemsFromHeader = response.raw().headers.get("total-count")?.toInt()
            val nextPageNumber =
                if ((numItemsFromHeader ?: 0) > position * 20) {
                    position + 1
                } else {
                    null
                }

            LoadResult.Page(
                body?.map(LibraryResponse::toDomain).orEmpty(),
                prevKey = null,
                nextKey = nextPageNumber,
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Library>): Int? = null
}
