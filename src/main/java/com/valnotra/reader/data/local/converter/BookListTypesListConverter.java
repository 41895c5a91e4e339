/*
 * Reads and writes a list of BookListType values as a JSON array with Gson, creating a new Gson on
 * each call.
 */
package com.valnotra.reader.data.local.converter;

import com.valnotra.reader.domain.model.book.BookListType;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public final class BookListTypesListConverter {

    public final List<BookListType> toBookListTypesList(String str) {
        // The raw List class would lose the element type; the token's getType keeps it.
        Type type = new BookListTypesListConverter$toBookListTypesList$listType$1().getType();
        Object fromJson = new Gson().fromJson(str, type);
        return (List) fromJson;
    }

    public final String fromBookListTypesList(List<? extends BookListType> list) {
        return new Gson().toJson(list);
    }
}
