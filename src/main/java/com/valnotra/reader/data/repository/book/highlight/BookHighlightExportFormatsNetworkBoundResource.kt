/*
 * Loads the list of highlight export formats from the server on every run. processResponse maps
 * each response item to the domain type. saveCallResults writes the list into a mutable holder
 * owned by the caller, and loadFromDb reads it back from there, so the caller sees the result
 * through the holder itself.
 */
package com.valnotra.reader.data.repository.book.highlight

import com.valnotra.common.model.BookHighlightExportFormat
import com.valnotra.reader.data.repository.NetworkBoundResource
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.response.BookHighlightExportFormatResponse
import kotlin.jvm.internal.Ref

internal class BookHighlightExportFormatsNetworkBoundResource(
    private val highlightExportFormats: Ref.ObjectRef<List<BookHighlightExportFormat>?>,
    private val repository: BookHighlightRepositoryImpl,
) : NetworkBoundResource<List<BookHighlightExportFormat>, List<BookHighlightExportFormatResponse>>() {

    override fun shouldFetch(data: List<BookHighlightExportFormat>?) = true

    override fun createCallAsync() = repository.highlightDatasource.getBookHighlightsExportFormatsAsync()

    override suspend fun loadFromDb(): List<BookHighlightExportFormat>? {
        return highlightExportFormats.element
    }

    override fun processResponse(response: List<BookHighlightExportFormatResponse>): List<BookHighlightExportFormat> {
        return response.map { it.toDomain() }
    }

    override suspend fun saveCallResults(data: List<BookHighlightExportFormat>) {
        highlightExportFormats.element = data
    }
}
