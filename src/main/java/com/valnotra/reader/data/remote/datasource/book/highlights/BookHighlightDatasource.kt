/*
 * Wraps the highlight service so callers work with highlight requests rather than network details.
 * All methods except the one that creates a highlight pass their arguments straight through and
 * return the service's Deferred or Response unchanged. Deferred results must be awaited by the
 * caller. The suspend variants return the Retrofit Response, so the status and headers are visible
 * along with the body. Creating a highlight encodes an optional bitmap as PNG bytes and attaches
 * it as a multipart part.
 */
package com.valnotra.reader.data.remote.datasource.book.highlights

import com.valnotra.reader.data.remote.service.BookHighlightService
import com.valnotra.reader.domain.model.book.BookAuthor
import com.valnotra.reader.domain.model.request.AddBookHighlightRequest
import com.valnotra.reader.domain.model.request.GetAuthorsRequest
import com.valnotra.reader.domain.model.request.GetBookHighlightsForExportRequest
import com.valnotra.reader.domain.model.request.GetBookHighlightsRequest
import com.valnotra.reader.domain.model.request.UpdateBookHighlightRequest
import com.valnotra.reader.domain.model.response.BookHighlightColorResponse
import com.valnotra.reader.domain.model.response.BookHighlightExportFormatResponse
import com.valnotra.reader.domain.model.response.BookHighlightResponse
import retrofit2.Response
import kotlinx.coroutines.Deferred
import com.valnotra.reader.data.utils.bitmapToPngBytes
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

class BookHighlightDatasource(private val highlightService: BookHighlightService) {
    //1) Create Highlight
    fun addBookHighlightAsync(
        params: AddBookHighlightRequest
    ): Deferred<BookHighlightResponse> {
        // The null-safe call leaves highlight null when the request has no bitmap, and nothing is
        // encoded in that case.
        val highlight = params.rectBitmap?.bitmapToPngBytes()
        // the image part is only sent when the request carries a bitmap
        val encodedHighlight = highlight?.let {
            // Builds a form-data part named quote_image, with file name quote_image.png, whose
            // body is the PNG bytes typed as image/png.
            MultipartBody.Part.createFormData(
                "quote_image",
                "quote_image.png",
                RequestBody.create("image/png".toMediaTypeOrNull(), it)
            )
        }
        // The optional image part and the request are handed over together, so one call carries
        // both the highlight fields and the image.
        return highlightService.addBookHighlightAsync(encodedHighlight, params)
    }

    //2) Get Highlights - Deferred
    fun getBookHighlightsAsync(params: GetBookHighlightsRequest): Deferred<List<BookHighlightResponse>> {
        return highlightService.getBookHighlightsAsync(params)
    }

    // 2} Get Book Highlights - Suspend
    suspend fun getBooksHighlights(params: GetBookHighlightsRequest): Response<List<BookHighlightResponse>> {
        // Unlike the Deferred variant above, this returns the full Response, so callers can check
        // success and headers before reading the body.
        return highlightService.getBooksHighlights(params)
    }

    //3) Update Highlight
    fun updateBookHighlightAsync(
        highlightId: Long,
        params: UpdateBookHighlightRequest
    ): Deferred<BookHighlightResponse> {
        return highlightService.updateBookHighlightAsync(highlightId, params)
    }

    //4) Delete Highlight
    fun deleteBookHighlightAsync(highlightId: Long): Deferred<Unit> {
        return highlightService.deleteBookHighlightAsync(highlightId)

    }

    //5) Get Highlight Colors
    fun getBookHighlightsColorsAsync(): Deferred<List<BookHighlightColorResponse>> {
        return highlightService.getBookHighlightsColorsAsync()

    }

    //6) Get Highlight Tags
    fun getBookHighlightsTagsAsync(): Deferred<List<String>> {
        return highlightService.getBookHighlightsTagsAsync()

    }

    //7) Get Highlight Export Formats
    fun getBookHighlightsExportFormatsAsync(): Deferred<List<BookHighlightExportFormatResponse>> {
        return highlightService.getBookHighlightsExportFormatsAsync()

    }

    //8) Get Highlights for Export
    fun getBookHighlightsForExportAsync(params: GetBookHighlightsForExportRequest): Deferred<ResponseBody> {
        // Returns the raw ResponseBody rather than parsed objects, so reading and saving the
        // export content is left to the caller.
        return highlightService.getBookHighlightsForExportAsync(params)

    }

    //9.2) Get Highlights Authors Suspend
    suspend fun getBooksHighlightsAuthors(params: GetAuthorsRequest): Response<List<BookAuthor>> {
        // Takes the same GetAuthorsRequest type the author paging sources fill in, and returns the
        // whole Response so its headers stay readable.
        return highlightService.getBooksHighlightsAuthors(params)
    }

}
