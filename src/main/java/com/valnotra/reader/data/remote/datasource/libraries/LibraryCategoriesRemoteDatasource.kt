/*
 * Pages through the categories of one library, addressed by slug, for Paging in steps of 20. Each
 * response item is converted to a domain category, and loading stops when total-count no longer
 * exceeds the items fetched so far.
 */
package com.valnotra.reader.data.remote.datasource.libraries

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.libraries.Library
import com.valnotra.reader.domain.model.libraries.LibraryCategory
import com.valnotra.reader.domain.model.request.GetLibraryCategoriesRequest
import com.valnotra.reader.domain.model.response.LibraryCategoryResponse

class LibraryCategoriesRemoteDatasource(
    private val librariesDatasource: LibrariesDatasource,
    private val library: Library,
    private val request: GetLibraryCategoriesRequest,
) : PagingSource<Int, LibraryCategory>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LibraryCategory> {
        // Paging passes null for the first load, so counting starts at page 1, not 0.
        val position = params.key ?: 1
        return try {
            val response = librariesDatasource.getCategories(library.slug, request.apply { page = position; perPage = 20 })
            val body = response.body()
            val numItemsFromHeader = response.raw().headers.get("total-count")?.toInt()
            val nextPageNumber =
                if ((numItemsFromHeader ?: 0) > position * 20) {
                    // With exactly 20 categories in total, page 1 gives 20 > 20, which is false,
                    // so no second request is made.
                    position + 1
                } else {
                    null
                }

            LoadResult.Page(
                body?.map(LibraryCategoryResponse::toDomain).orEmpty(),
                prevKey = null,
                nextKey = nextPageNumber,
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    /**
     * Returning null makes every refresh reload from page 1 instead of near the last viewed
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, LibraryCategory>): Int? = null
}
