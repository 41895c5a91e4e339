/*
 * Converts a String-to-String HashMap to a JSON object string and back with Gson; the type token
 * keeps both generic arguments for reading.
 */
package com.valnotra.reader.data.local.converter;

import com.google.gson.Gson;

import java.util.HashMap;

public final class BookVoicesConverter {

    public final HashMap<String, String> toBookVoices(String str) {
        return (HashMap) new Gson().fromJson(str, new BookVoicesConverter$toBookVoices$mapType$1().getType());
    }

    public final String fromBookVoices(HashMap<String, String> hashMap) {
        return new Gson().toJson(hashMap);
    }
}
