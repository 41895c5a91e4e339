/*
 * Maps BookListType to lower-case text and back for single-value storage, keeping null as null.
 * Reading walks every constant and takes the first whose name equals the text ignoring case.
 */
package com.valnotra.reader.data.local.converter;

import com.valnotra.reader.domain.model.book.BookListType;

import java.util.Locale;

public final class BookListTypeConverter {

    public final BookListType toBookListType(String str) {
        if (str == null) {
            return null;
        }
        Object obj = null;
        for (BookListType next : BookListType.values()) {
            String name = next.name();
            if (name != null ? name.equalsIgnoreCase(str) : str == null) {
                obj = next;
                break;
            }
        }
        BookListType bookListType = (BookListType) obj;
        if (bookListType != null) {
            return bookListType;
        }
        // Text matching no constant fails loudly: callers get an IllegalArgumentException naming
        // the text and BookListType.
        StringBuilder append = new StringBuilder("Unknown enum value '").append(str).append("' for enum class ");
        String simpleName = BookListType.class.getSimpleName();
        throw new IllegalArgumentException(append.append(simpleName).toString());
    }

    public final String fromBookListType(BookListType bookListType) {
        String str;
        if (bookListType != null && (str = bookListType.name()) != null) {
            String lowerCase = str.toLowerCase(Locale.ROOT);
            return lowerCase;
        }
        return null;
    }
}
