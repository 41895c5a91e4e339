/*
 * Holds the generic type List<? extends BookListType> so Gson can build BookListType elements when
 * reading a JSON array.
 */
package com.valnotra.reader.data.local.converter;

import com.valnotra.reader.domain.model.book.BookListType;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the generic list type for Gson.
public final class BookListTypesListConverter$toBookListTypesList$listType$1 extends TypeToken<List<? extends BookListType>> {
    BookListTypesListConverter$toBookListTypesList$listType$1() {}
}
