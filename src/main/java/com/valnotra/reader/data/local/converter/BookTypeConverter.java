/*
 * Converts BookType to its lower-case constant name and back, with no null pass-through on either
 * side. Parsing ignores case.
 */
package com.valnotra.reader.data.local.converter;

import java.util.Locale;

import com.valnotra.reader.domain.model.book.BookType;

public final class BookTypeConverter {

    public final String fromBookType(BookType bookType) {
        // A null bookType throws NullPointerException at the name() call; Locale.ROOT keeps the
        // result locale-independent.
        String lowerCase = bookType.name().toLowerCase(Locale.ROOT);
        return lowerCase;
    }

    public final BookType toBookType(String str) {
        // A null str matches no constant, since equalsIgnoreCase(null) is false, and ends in
        // IllegalArgumentException.
        Object obj = null;
        for (BookType next : BookType.values()) {
            String name = next.name();
            if (name != null ? name.equalsIgnoreCase(str) : str == null) {
                obj = next;
                break;
            }
        }
        BookType bookType = (BookType) obj;
        if (bookType != null) {
            return bookType;
        }
        StringBuilder append = new StringBuilder("Unknown enum value '").append(str).append("' for enum class ");
        String simpleName = BookType.class.getSimpleName();
        throw new IllegalArgumentException(append.append(simpleName).toString());
    }
}
