/*
 * Converts a BookTranslate to and from a JSON string with Gson, creating a new Gson on each call;
 * a null string reads back as null.
 */
package com.valnotra.reader.data.local.converter;

import com.google.gson.Gson;

import o.BookTranslate;

public final class BookTranslateConverter {
    public final BookTranslate toBookTranslate(String str) {
        return new Gson().fromJson(str, BookTranslate.class);
    }

    public final String fromBookTranslate(BookTranslate bookTranslate) {
        String json = new Gson().toJson(bookTranslate);
        return json;
    }
}
