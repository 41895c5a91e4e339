package com.valnotra.reader.data.local.converter;

import com.valnotra.reader.domain.model.book.BookCategory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The list is stored as JSON text; a null column gives a null list.
 */
public final class BookCategoriesListConverter {

    public final List<BookCategory> toBookCategoriesList(String str) {
        return new Gson().fromJson(str, new TypeToken<List<BookCategory>>() {
        }.getType());
    }

    public final String fromBookCategoriesList(List<BookCategory> list) {
        return list == null ? null : new Gson().toJson(list);
    }
}
