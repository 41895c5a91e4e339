/*
 * Declares tag access: a local list with an optional query, paged LiveData results driven by a
 * request object, and a save taking one SyncStatus for the list.
 */
package com.valnotra.reader.domain.repository.book

import androidx.lifecycle.LiveData
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.BookTag
import com.valnotra.reader.domain.model.request.GetTagsRequest

interface BookTagRepository {
    suspend fun getLocalTags(query: String? = null): List<BookTag>
    suspend fun getTags(request: GetTagsRequest): LiveData<Resource<PagedData<BookTag>>>
    suspend fun saveTags(tags: List<BookTag>, syncStatus: SyncStatus)
}
