/*
 * Stores a list of strings as JSON array text using a new Gson per call, and parses that text back
 * into a list.
 */
package com.valnotra.reader.data.local.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StringListConverter {
    public final List<String> toStringList(String str) {
        if (str == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the element type that erasure would drop.
        Type type = new TypeToken<List<? extends String>>() {
        }.getType();
        Intrinsics.checkNotNullExpressionValue(type, "");
        return (List) new Gson().fromJson(str, type);
    }

    public final String fromStringList(List<String> list) {
        // A null list is written as the JSON text null.
        return new Gson().toJson(list);
    }
}
