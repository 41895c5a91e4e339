/*
 * Gives callers one entry point for loading categories and tags, and getTagsAsync returns the tag
 * service's result as it is, with no caching or transformation.
 */
package com.valnotra.reader.data.remote.datasource;

import com.valnotra.reader.data.remote.service.BookTagService;
import com.valnotra.reader.domain.model.response.CategoriesAndTagsResponse;

import o.WindowInsetsCompatBuilderImpl20;
import o.createPathInterpolator;

public final class BookTagDatasource {
    private final BookTagService tagService;
    
    public BookTagDatasource(final BookTagService tagService) {
        WindowInsetsCompatBuilderImpl20.asInterface(tagService, "");
        this.tagService = tagService;
    }
    
    public final createPathInterpolator<CategoriesAndTagsResponse> getTagsAsync() {
        return this.tagService.getTagsAsync();
    }
}
