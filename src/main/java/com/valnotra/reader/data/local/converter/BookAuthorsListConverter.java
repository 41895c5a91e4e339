package com.valnotra.reader.data.local.converter;

import com.valnotra.reader.domain.model.book.BookAuthor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The list is stored as JSON text; a null column gives a null list.
 */
public final class BookAuthorsListConverter {

    public final List<BookAuthor> toBookAuthorsList(String str) {
        return new Gson().fromJson(str, new TypeToken<List<BookAuthor>>() {
        }.getType());
    }

    public final String fromBookAuthorsList(List<BookAuthor> list) {
        return list == null ? null : new Gson().toJson(list);
    }
}
