package com.valnotra.reader.data.remote.service;

import com.valnotra.reader.domain.model.response.BookCategoryResponse;

import java.util.List;

import o.AsyncCall;
import o.PostEndpoint;

public interface BookCategoryService {
    /**
     * This search POST sends no body or filters.
     */
    @PostEndpoint(
   value = "/api/user/categories/search"
)
    AsyncCall<List<BookCategoryResponse>> getCategoriesAsync();
}
