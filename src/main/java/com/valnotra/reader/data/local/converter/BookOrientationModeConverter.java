/*
 * Converts BookOrientationMode to its constant name lower-cased and parses such text back; null
 * input gives null on both paths. Lookup ignores case, so a constant written as its lower-case
 * name reads back as the same constant.
 */
package com.valnotra.reader.data.local.converter;

import java.util.Locale;

import com.valnotra.common.model.BookOrientationMode;

public final class BookOrientationModeConverter {

    public final BookOrientationMode toBookOrientationMode(String str) {
        if (str == null) {
            return null;
        }
        Object obj = null;
        for (BookOrientationMode next : BookOrientationMode.values()) {
            String name = next.name();
            if (name != null ? name.equalsIgnoreCase(str) : str == null) {
                obj = next;
                break;
            }
        }
        BookOrientationMode bookOrientationMode = (BookOrientationMode) obj;
        if (bookOrientationMode != null) {
            return bookOrientationMode;
        }
        // An unmatched, non-null string is not mapped to null but raises IllegalArgumentException.
        StringBuilder append = new StringBuilder("Unknown enum value '").append(str).append("' for enum class ");
        String simpleName = BookOrientationMode.class.getSimpleName();
        throw new IllegalArgumentException(append.append(simpleName).toString());
    }

    public final String fromBookOrientationMode(BookOrientationMode bookOrientationMode) {
        String str;
        if (bookOrientationMode != null && (str = bookOrientationMode.name()) != null) {
            // Root-locale lower-casing keeps the output stable across device locales.
            String lowerCase = str.toLowerCase(Locale.ROOT);
            return lowerCase;
        }
        return null;
    }
}
