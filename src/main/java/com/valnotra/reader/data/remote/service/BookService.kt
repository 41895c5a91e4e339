/*
 * Declares the Retrofit endpoints for a user's books: search, metadata update, upload, reading
 * position, bookmarks, reading time, deletion and sending. Paths mix the /api/user, /api/v1 and
 * /api/v2 prefixes. Book-scoped routes take a book number in {number}, while update and delete
 * routes take {id}, so callers must pass the matching identifier. The two suspend methods at the
 * end return Response, so callers can check the status themselves.
 */
package com.valnotra.reader.data.remote.service

import com.valnotra.reader.domain.model.request.AddBookBookmarkRequest
import com.valnotra.reader.domain.model.request.AddBookReadingTimeRequest
import com.valnotra.reader.domain.model.request.FinalizeBookUploadingRequest
import com.valnotra.reader.domain.model.request.GetBooksRequest
import com.valnotra.reader.domain.model.request.InitBookUploadingRequest
import com.valnotra.reader.domain.model.request.UpdateBookPositionRequest
import com.valnotra.reader.domain.model.request.UpdateBookRequest
import com.valnotra.reader.domain.model.response.BookBookmarkResponse
import com.valnotra.reader.domain.model.response.BookPositionResponse
import com.valnotra.reader.domain.model.response.BookResponse
import com.valnotra.reader.domain.model.response.InitBookUploadingResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.PUT
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface BookService {

    @POST("/api/user/books/search")
    fun getBooksAsync(@Body request: GetBooksRequest): Deferred<List<BookResponse>>

    /**
     * This is the multipart form of the update, and a null file is skipped, leaving only the
     * payload part. The suspend updateBook below hits the same URL with a plain body instead.
     */
    @Multipart
    @PUT("/api/user/books/{id}")
    fun updateBookAsync(
        @Path("id") id: Long,
        @Part file: MultipartBody.Part? = null,
        @Part("payload") request: UpdateBookRequest
    ): Deferred<BookResponse>

    @POST("/api/user/uploads/init")
    fun initBookUploadingAsync(@Body request: InitBookUploadingRequest): Deferred<InitBookUploadingResponse>

    @GET("/api/user/books/{number}/reading_position")
    fun getBookPositionAsync(@Path("number") bookNumber: Long): Deferred<BookPositionResponse>

    @POST("/api/user/books/{number}/reading_position")
    fun updateBookPositionAsync(
        @Path("number") bookNumber: Long,
        @Body request: UpdateBookPositionRequest
    ): Deferred<BookPositionResponse>

    /**
     * Both the list and its entries are nullable, so callers must handle a missing list and null
     * bookmarks.
     */
    @GET("/api/v2/library/books/{number}/bookmarks")
    fun getBookBookmarksAsync(@Path("number") bookNumber: Long): Deferred<List<BookBookmarkResponse?>?>

    @POST("/api/v2/library/books/{number}/bookmarks")
    fun addBookBookmarkAsync(
        @Path("number") bookNumber: Long,
        @Body request: AddBookBookmarkRequest
    ): Deferred<BookBookmarkResponse>

    @DELETE("/api/user/books/{id}")
    fun deleteBookAsync(@Path("id") id: Long): Deferred<Unit>

    /**
     * Deletion here is a POST to a /delete sub-path rather than an HTTP DELETE, and it needs both
     * the book number and the bookmark id.
     */
    @POST("/api/v2/library/books/{number}/bookmarks/{id}/delete")
    fun deleteBookBookmarkAsync(
        @Path("number") bookNumber: Long,
        @Path("id") id: Long
    ): Deferred<Unit>

    @POST("/api/v1/library/books/{number}/kindle")
    fun sendBookAsync(@Path("number") bookNumber: Long): Deferred<Unit>

    /**
     * The result type is Unit, so Retrofit discards whatever body the server returns.
     */
    @POST("/api/v1/library/books/{number}/track_time")
    fun addBookReadingTimeAsync(
        @Path("number") bookNumber: Long,
        @Body bookReadingTime: AddBookReadingTimeRequest
    ): Deferred<Unit>

    /**
     * Parts are declared payload first, then file, the reverse of updateBookAsync. A null file is
     * left out of the request.
     */
    @Multipart
    @POST("/api/user/uploads/finalize")
    fun finalizeBookUploadingAsync(
        @Part("payload") request: FinalizeBookUploadingRequest,
        @Part file: MultipartBody.Part? = null
    ): Deferred<BookResponse>

    @POST("/api/user/books/search")
    suspend fun getBooks(@Body request: GetBooksRequest): Response<List<BookResponse>>

    @PUT("/api/user/books/{id}")
    suspend fun updateBook(@Path("id") id: Long, @Body request: UpdateBookRequest): Response<BookResponse>
}
