/*
 * Declares author lookups in three forms: a suspend local list with an optional query,
 * page-numbered LiveData wrapped in Resource, and a Paging Flow.
 */
package com.valnotra.reader.domain.repository.book

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.BookAuthor
import kotlinx.coroutines.flow.Flow

interface BookAuthorRepository {
    suspend fun getLocalAuthors(query: String? = null): List<BookAuthor>
    suspend fun getPagedAuthors(
        ownerId: String? = null,
        page: Int = 0
    ): LiveData<Resource<PagedData<BookAuthor>>>

    /**
     * The List parameter keeps this overload apart from the owner-id version; the list itself may
     * be null.
     */
    suspend fun getPagedAuthors(
        authors: List<BookAuthor>?,
        query: String? = null
    ): Flow<PagingData<BookAuthor>>
}
