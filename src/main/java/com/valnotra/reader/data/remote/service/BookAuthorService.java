/*
 * A single Retrofit call that searches authors with a request body, declared as a Kotlin suspend
 * function whose Response wraps the author list.
 */
package com.valnotra.reader.data.remote.service;

import com.valnotra.reader.domain.model.book.BookAuthor;
import com.valnotra.reader.domain.model.request.GetAuthorsRequest;

import java.util.List;

import retrofit2.http.Body;
import kotlin.coroutines.Continuation;
import retrofit2.http.POST;
import retrofit2.Response;

public interface BookAuthorService {
    @POST(
   value = "/api/user/authors/search"
)
    Object getAuthors(@Body GetAuthorsRequest body, Continuation<? super Response<List<BookAuthor>>> $completion);
}
