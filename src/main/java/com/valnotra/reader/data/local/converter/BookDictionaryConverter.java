/*
 * Converts a BookDictionary to and from a JSON string with Gson, creating a new Gson on each call;
 * a null string reads back as null.
 */
package com.valnotra.reader.data.local.converter;

import com.google.gson.Gson;

import o.BookDictionary;

public final class BookDictionaryConverter {
    public final BookDictionary toBookDictionary(String str) {
        return new Gson().fromJson(str, BookDictionary.class);
    }

    public final String fromBookDictionary(BookDictionary bookDictionary) {
        String json = new Gson().toJson(bookDictionary);
        return json;
    }
}
