/*
 * Fetches categories through a POST search endpoint called with no body, delivered as a Deferred
 * list.
 */
package com.valnotra.reader.data.remote.service;

import com.valnotra.reader.domain.model.response.BookCategoryResponse;

import java.util.List;

import kotlinx.coroutines.Deferred;
import retrofit2.http.POST;

public interface BookCategoryService {
    @POST(
   value = "/api/user/categories/search"
)
    Deferred<List<BookCategoryResponse>> getCategoriesAsync();
}
