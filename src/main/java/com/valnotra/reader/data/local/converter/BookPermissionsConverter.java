/*
 * Serializes BookPermissions to a JSON string with Gson and parses it back, using a new Gson
 * instance on each call and keeping no state.
 */
package com.valnotra.reader.data.local.converter;

import com.valnotra.reader.domain.model.book.BookPermissions;
import com.google.gson.Gson;

public final class BookPermissionsConverter {

    public final String fromBookPermissions(BookPermissions bookPermissions) {
        return new Gson().toJson(bookPermissions);
    }

    public final BookPermissions toBookPermissions(String str) {
        return (BookPermissions) new Gson().fromJson(str, BookPermissions.class);
    }
}
