/*
 * Stores BookSortType as lower-case text and restores it, with null mapping to null. Restoring
 * compares the text with every constant name ignoring case and takes the first match.
 */
package com.valnotra.reader.data.local.converter;

import com.valnotra.reader.domain.model.book.BookSortType;

import java.util.Locale;

public final class BookSortTypeConverter {

    public final BookSortType toBookSortType(String str) {
        if (str == null) {
            return null;
        }
        Object obj = null;
        for (BookSortType next : BookSortType.values()) {
            String name = next.name();
            if (name != null ? name.equalsIgnoreCase(str) : str == null) {
                obj = next;
                break;
            }
        }
        BookSortType bookSortType = (BookSortType) obj;
        if (bookSortType != null) {
            return bookSortType;
        }
        // Text that names no BookSortType throws IllegalArgumentException instead of returning
        // null.
        StringBuilder append = new StringBuilder("Unknown enum value '").append(str).append("' for enum class ");
        String simpleName = BookSortType.class.getSimpleName();
        throw new IllegalArgumentException(append.append(simpleName).toString());
    }

    public final String fromBookSortType(BookSortType bookSortType) {
        String str;
        if (bookSortType != null && (str = bookSortType.name()) != null) {
            // Locale.ROOT fixes the case rules regardless of the default locale.
            String lowerCase = str.toLowerCase(Locale.ROOT);
            return lowerCase;
        }
        return null;
    }
}
