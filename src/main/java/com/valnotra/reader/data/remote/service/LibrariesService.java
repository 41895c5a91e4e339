/*
 * Retrofit declarations for libraries: membership, joining and leaving, per-library searches over
 * categories, book lists, tags, authors and books, and borrowing. Library paths take the slug,
 * book paths a numeric id. Older calls return Deferred, while the search calls are Kotlin suspend
 * functions that resume with a Retrofit Response, which keeps the status and headers.
 */
package com.valnotra.reader.data.remote.service;

import com.valnotra.reader.domain.model.book.BookAuthor;
import com.valnotra.reader.domain.model.request.GetAuthorsRequest;
import com.valnotra.reader.domain.model.request.GetBooksRequest;
import com.valnotra.reader.domain.model.request.GetLibrariesRequest;
import com.valnotra.reader.domain.model.request.GetLibraryCategoriesRequest;
import com.valnotra.reader.domain.model.request.GetTagsRequest;
import com.valnotra.reader.domain.model.response.BookCategoryResponse;
import com.valnotra.reader.domain.model.response.BookResponse;
import com.valnotra.reader.domain.model.response.BookTagResponse;
import com.valnotra.reader.domain.model.response.BorrowBookResponse;
import com.valnotra.reader.domain.model.response.LibraryCategoryResponse;
import com.valnotra.reader.domain.model.response.LibraryResponse;

import java.util.List;

import kotlinx.coroutines.Deferred;
import retrofit2.http.Body;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.Response;

public interface LibrariesService {
    @GET(
   value = "/api/user/libraries/membership"
)
    Deferred<List<LibraryResponse>> getMyLibrariesAsync();

    /**
     * Join and leave both POST with no body; the slug fills the {slug} segment and is path-encoded
     * by Retrofit.
     */
    @POST(
   value = "/api/v3/libraries/{slug}/join"
)
    Deferred<Void> joinLibraryAsync(@Path("slug") String slug);

    @POST(
   value = "/api/v3/libraries/{slug}/leave"
)
    Deferred<Void> leaveLibraryAsync(@Path("slug") String slug);

    @POST(
   value = "/api/user/libraries/{slug}/categories/search"
)
    Deferred<List<BookCategoryResponse>> getCategoriesAsync(@Path("slug") String slug);

    /**
     * Related books are looked up by book id alone, with no library slug in the path.
     */
    @GET(
   value = "/api/user/libraries/books/{book_id}/related_books"
)
    Deferred<List<BookResponse>> getRelatedBooksAsync(@Path("book_id") long bookId);

    /**
     * Same path as borrowBookAsync; the GET here yields a BorrowBookResponse, while the POST below
     * yields a BookResponse.
     */
    @GET(
   value = "/api/user/libraries/books/{book_id}/borrow"
)
    Deferred<BorrowBookResponse> checkBorrowBookAsync(@Path("book_id") long bookId);

    @POST(
   value = "/api/user/libraries/books/{book_id}/borrow"
)
    Deferred<BookResponse> borrowBookAsync(@Path("book_id") long bookId);

    /**
     * Though close in name to getCategoriesAsync, this searches book_lists with a
     * GetLibraryCategoriesRequest body and returns LibraryCategoryResponse items.
     */
    @POST(
   value = "/api/user/libraries/{slug}/book_lists/search"
)
    Object getCategories(@Path("slug") String slug, @Body GetLibraryCategoriesRequest body, Continuation<? super Response<List<LibraryCategoryResponse>>> $completion);

    /**
     * The category value fills {categoryId}; this path has no library slug.
     */
    @POST(
   value = "/api/user/libraries/book_lists/{categoryId}/books/search"
)
    Object getCategoryBooks(@Path("categoryId") long category, @Body GetBooksRequest body, Continuation<? super Response<List<BookResponse>>> $completion);

    @POST(
   value = "/api/user/libraries/search"
)
    Object getAllLibraries(@Body GetLibrariesRequest body, Continuation<? super Response<List<LibraryResponse>>> $completion);

    /**
     * The parameter named libraryId fills the {slug} segment, as it does in getAuthors and
     * getLibraryBooks.
     */
    @POST(
   value = "/api/user/libraries/{slug}/tags/search"
)
    Object getTags(@Path("slug") String libraryId, @Body GetTagsRequest body, Continuation<? super Response<List<BookTagResponse>>> $completion);

    @POST(
   value = "/api/user/libraries/{slug}/authors/search"
)
    Object getAuthors(@Path("slug") String libraryId, @Body GetAuthorsRequest body, Continuation<? super Response<List<BookAuthor>>> $completion);

    /**
     * Searches /api/user/books rather than a single library, and returns a Deferred instead of a
     * Response.
     */
    @POST(
   value = "/api/user/books/search"
)
    Deferred<List<BookResponse>> getBookAsync(@Body GetBooksRequest body);

    @POST(
   value = "/api/user/libraries/{slug}/books/search"
)
    Object getLibraryBooks(@Path("slug") String libraryId, @Body GetBooksRequest body, Continuation<? super Response<List<BookResponse>>> $completion);
}
