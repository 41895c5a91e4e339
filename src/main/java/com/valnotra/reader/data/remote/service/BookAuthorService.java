package com.valnotra.reader.data.remote.service;

import com.valnotra.reader.domain.model.book.BookAuthor;
import com.valnotra.reader.domain.model.request.GetAuthorsRequest;

import java.util.List;

import o.Body;
import o.Continuation;
import o.PostEndpoint;
import o.Result;

public interface BookAuthorService {
    /**
     * Suspending POST search with the filters in the body. The author list arrives wrapped in
     * Result.
     */
    @PostEndpoint(
   value = "/api/user/authors/search"
)
    Object getAuthors(@Body GetAuthorsRequest body, Continuation<? super Result<List<BookAuthor>>> $completion);
}
