package com.valnotra.reader.data.local.converter;

import com.valnotra.reader.domain.model.book.BookSource;
import com.google.gson.Gson;

public final class BookSourceConverter {

    public final BookSource toBookSource(String str) {
        // Null text gives null, and JSON fields are matched to BookSource by name.
        return (BookSource) new Gson().fromJson(str, BookSource.class);
    }

    public final String fromBookSource(BookSource bookSource) {
        // A null source is stored as the text "null".
        return new Gson().toJson(bookSource);
    }
}
