package com.valnotra.reader.data.remote.service;

import com.valnotra.reader.domain.model.bookshelf.AddBookshelfRequest;
import com.valnotra.reader.domain.model.bookshelf.BookshelfResponse;
import com.valnotra.reader.domain.model.bookshelf.UpdateBookshelfRequest;

import java.util.List;

import o.AsyncCall;
import o.Body;
import o.DeleteEndpoint;
import o.Path;
import o.PostEndpoint;
import o.PutEndpoint;

/**
 * Listing is a POST to a search path with no body. Add, update and delete use the collection path
 * and the {id} path.
 */
public interface BookshelfService {
    @PostEndpoint(
   value = "/api/user/bookshelves/search"
)
    AsyncCall<List<BookshelfResponse>> getBookshelvesAsync();

    @PostEndpoint(
   value = "/api/user/bookshelves"
)
    AsyncCall<BookshelfResponse> addBookshelfAsync(@Body AddBookshelfRequest body);

    /**
     * id fills {id}. PUT and DELETE share this path, so the method alone selects update or delete.
     */
    @PutEndpoint(
   value = "/api/user/bookshelves/{id}"
)
    AsyncCall<BookshelfResponse> updateBookshelfAsync(@Path("id") long id, @Body UpdateBookshelfRequest body);

    @DeleteEndpoint(
   value = "/api/user/bookshelves/{id}"
)
    AsyncCall<Void> deleteBookshelfAsync(@Path("id") long id);
}
