/*
 * Maps BookViewDirection to lower-case text and back, returning null for null on either side.
 * Reading scans the constants and picks the first name equal to the text ignoring case, so each
 * stored value maps back to its original constant.
 */
package com.valnotra.reader.data.local.converter;

import java.util.Locale;

import com.valnotra.common.model.BookViewDirection;

public final class BookViewDirectionConverter {

    public final BookViewDirection toBookViewDirection(String str) {
        if (str == null) {
            return null;
        }
        Object obj = null;
        for (BookViewDirection next : BookViewDirection.values()) {
            String name = next.name();
            if (name != null ? name.equalsIgnoreCase(str) : str == null) {
                obj = next;
                break;
            }
        }
        BookViewDirection bookViewDirection = (BookViewDirection) obj;
        if (bookViewDirection != null) {
            return bookViewDirection;
        }
        // Text naming no constant raises IllegalArgumentException whose message quotes the text
        // and the enum's simple name.
        StringBuilder append = new StringBuilder("Unknown enum value '").append(str).append("' for enum class ");
        String simpleName = BookViewDirection.class.getSimpleName();
        throw new IllegalArgumentException(append.append(simpleName).toString());
    }

    public final String fromBookViewDirection(BookViewDirection bookViewDirection) {
        String str;
        if (bookViewDirection != null && (str = bookViewDirection.name()) != null) {
            // Root-locale lower-casing stays the same under any default locale.
            String lowerCase = str.toLowerCase(Locale.ROOT);
            return lowerCase;
        }
        return null;
    }
}
