/*
 * Declares the Retrofit endpoints for a user's highlights: searching, exporting, tagging,
 * coloring, editing, adding and deleting them. The older methods return Deferred, which needs a
 * coroutine call adapter on the Retrofit instance. The three suspend methods at the end return
 * Response, so callers can read the HTTP status themselves. Every path starts with "/", so
 * Retrofit resolves it against the host root and drops any path segment in the base URL.
 */
package com.valnotra.reader.data.remote.service

import com.valnotra.reader.domain.model.book.BookAuthor
import com.valnotra.reader.domain.model.request.AddBookHighlightRequest
import com.valnotra.reader.domain.model.request.GetAuthorsRequest
import com.valnotra.reader.domain.model.request.GetBookHighlightsForExportRequest
import com.valnotra.reader.domain.model.request.GetBookHighlightsRequest
import com.valnotra.reader.domain.model.request.GetBooksHighlightsTagsRequest
import com.valnotra.reader.domain.model.request.UpdateBookHighlightRequest
import com.valnotra.reader.domain.model.response.BookCategoryResponse
import com.valnotra.reader.domain.model.response.BookHighlightColorResponse
import com.valnotra.reader.domain.model.response.BookHighlightExportFormatResponse
import com.valnotra.reader.domain.model.response.BookHighlightResponse
import com.valnotra.reader.domain.model.response.BookHighlightTagResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.PUT
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface BookHighlightService {

    @POST("/api/user/highlights/search")
    fun getBookHighlightsAsync(@Body request: GetBookHighlightsRequest): Deferred<List<BookHighlightResponse>>

    @POST("/api/user/highlights/export")
    fun getBookHighlightsForExportAsync(@Body request: GetBookHighlightsForExportRequest): Deferred<ResponseBody>

    /**
     * This method takes no parameters, so the POST carries no request fields even though the path
     * is a search route.
     */
    @POST("/api/user/highlights/categories/search")
    fun getBooksHighlightsCategoriesAsync(): Deferred<List<BookCategoryResponse>>

    @GET("/api/user/highlights/colors")
    fun getBookHighlightsColorsAsync(): Deferred<List<BookHighlightColorResponse>>

    @GET("/api/user/highlights/tags")
    fun getBookHighlightsTagsAsync(): Deferred<List<String>>

    @PUT("/api/user/highlights/{id}")
    fun updateBookHighlightAsync(
        @Path("id") id: Long,
        @Body request: UpdateBookHighlightRequest
    ): Deferred<BookHighlightResponse>

    @GET("/api/user/highlights/export/formats")
    fun getBookHighlightsExportFormatsAsync(): Deferred<List<BookHighlightExportFormatResponse>>

    @DELETE("/api/user/highlights/{id}")
    fun deleteBookHighlightAsync(@Path("id") id: Long): Deferred<Unit>

    /**
     * When file is null, Retrofit omits that part and sends only the serialized payload part.
     */
    @Multipart
    @POST("/api/user/highlights")
    fun addBookHighlightAsync(
        @Part file: MultipartBody.Part? = null,
        @Part("payload") request: AddBookHighlightRequest
    ): Deferred<BookHighlightResponse>

    @POST("/api/user/highlights/authors/search")
    suspend fun getBooksHighlightsAuthors(@Body request: GetAuthorsRequest): Response<List<BookAuthor>>

    @POST("/api/user/highlights/tags/search")
    suspend fun getBooksHighlightsTags(@Body request: GetBooksHighlightsTagsRequest): Response<List<BookHighlightTagResponse>>

    /**
     * This uses the same endpoint and body as getBookHighlightsAsync, but as a suspend call that
     * returns the full Response rather than only the parsed list.
     */
    @POST("/api/user/highlights/search")
    suspend fun getBooksHighlights(@Body request: GetBookHighlightsRequest): Response<List<BookHighlightResponse>>
}
