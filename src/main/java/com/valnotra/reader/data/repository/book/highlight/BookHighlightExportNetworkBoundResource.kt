/*
 * Downloads a book's highlights in a chosen export format and writes them to a file under
 * destPath. processResponse copies the body stream to disk and returns the File. saveCallResults
 * puts that File into the caller's holder, and loadFromDb reads it back from there.
 */
package com.valnotra.reader.data.repository.book.highlight

import com.valnotra.common.model.BookHighlightExportFormat
import com.valnotra.reader.data.repository.NetworkBoundResource
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.request.GetBookHighlightsForExportRequest
import java.io.File
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import o.FileHelper

internal class BookHighlightExportNetworkBoundResource(
    private val destPath: String,
    private val book: Book,
    private val highlightExportFormat: BookHighlightExportFormat,
    private val file: Ref.ObjectRef<File?>,
    private val repository: BookHighlightRepositoryImpl,
) : NetworkBoundResource<File, ResponseBody>() {

    override fun shouldFetch(data: File?) = true

    /**
     * Both !! assertions throw before any request is built if the book has no externalId or the
     * format has no contentType.
     */
    override fun createCallAsync() = repository.highlightDatasource.getBookHighlightsForExportAsync(GetBookHighlightsForExportRequest(
            bookId = book.externalId!!, contentType = highlightExportFormat.contentType!!))

    override suspend fun loadFromDb(): File? {
        return file.element
    }

    override fun processResponse(response: ResponseBody): File {
        // Slashes and backslashes in the title become underscores so the name stays one path
        // segment. For example, the title "A/B" with extension "pdf" gives "A_B.pdf".
        val fileName = "${book.title}.${highlightExportFormat.extension}"
            .replace('/', '_')
            .replace('\\', '_')
        val filePath = "$destPath/$fileName"
        FileHelper.copyStreamToFile(response.byteStream(), filePath)

        return File(filePath)
    }

    override suspend fun saveCallResults(data: File) {
        file.element = data
    }
}
