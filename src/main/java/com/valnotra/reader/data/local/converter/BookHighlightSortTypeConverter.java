/*
 * Stores BookHighlightSortType as its lower-cased constant name and restores it, mapping null to
 * null either way. Parsing scans all constants in declaration order and stops at the first name
 * equal to the text ignoring case, so upper, lower and mixed spellings of a name all resolve
 * alike.
 */
package com.valnotra.reader.data.local.converter;

import java.util.Locale;

import com.valnotra.common.model.BookHighlightSortType;

public final class BookHighlightSortTypeConverter {

    public final BookHighlightSortType toBookHighlightSortType(String str) {
        if (str == null) {
            return null;
        }
        Object obj = null;
        for (BookHighlightSortType next : BookHighlightSortType.values()) {
            String name = next.name();
            if (name != null ? name.equalsIgnoreCase(str) : str == null) {
                obj = next;
                break;
            }
        }
        BookHighlightSortType bookHighlightSortType = (BookHighlightSortType) obj;
        if (bookHighlightSortType != null) {
            return bookHighlightSortType;
        }
        // Unrecognised text is rejected with an IllegalArgumentException whose message quotes the
        // text and the enum's simple class name.
        StringBuilder append = new StringBuilder("Unknown enum value '").append(str).append("' for enum class ");
        String simpleName = BookHighlightSortType.class.getSimpleName();
        throw new IllegalArgumentException(append.append(simpleName).toString());
    }

    public final String fromBookHighlightSortType(BookHighlightSortType bookHighlightSortType) {
        String str;
        if (bookHighlightSortType != null && (str = bookHighlightSortType.name()) != null) {
            // The root locale avoids locale-specific case rules.
            String lowerCase = str.toLowerCase(Locale.ROOT);
            return lowerCase;
        }
        return null;
    }
}
