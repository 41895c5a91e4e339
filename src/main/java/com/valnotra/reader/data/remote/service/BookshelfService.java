/*
 * Retrofit calls for the user's bookshelves: listing through a POST search with no body, then
 * create, update and delete, each returning a Deferred.
 */
package com.valnotra.reader.data.remote.service;

import com.valnotra.reader.domain.model.bookshelf.AddBookshelfRequest;
import com.valnotra.reader.domain.model.bookshelf.BookshelfResponse;
import com.valnotra.reader.domain.model.bookshelf.UpdateBookshelfRequest;

import java.util.List;

import kotlinx.coroutines.Deferred;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface BookshelfService {
    @POST(
   value = "/api/user/bookshelves/search"
)
    Deferred<List<BookshelfResponse>> getBookshelvesAsync();

    @POST(
   value = "/api/user/bookshelves"
)
    Deferred<BookshelfResponse> addBookshelfAsync(@Body AddBookshelfRequest body);

    /**
     * The id fills the {id} placeholder; update and delete share this path and differ only by
     * verb.
     */
    @PUT(
   value = "/api/user/bookshelves/{id}"
)
    Deferred<BookshelfResponse> updateBookshelfAsync(@Path("id") long id, @Body UpdateBookshelfRequest body);

    /**
     * Deferred<Void>: completion signals the outcome, with no body to read.
     */
    @DELETE(
   value = "/api/user/bookshelves/{id}"
)
    Deferred<Void> deleteBookshelfAsync(@Path("id") long id);
}
