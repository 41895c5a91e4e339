/*
 * Converts BookStatus to its lower-case constant name and back; unlike most converters here,
 * neither direction passes null through. Matching ignores case.
 */
package com.valnotra.reader.data.local.converter;

import com.valnotra.reader.domain.model.book.BookStatus;

import java.util.Locale;

public final class BookStatusConverter {

    public final String fromBookStatus(BookStatus bookStatus) {
        // A null status is dereferenced here, so it throws NullPointerException.
        String lowerCase = bookStatus.name().toLowerCase(Locale.ROOT);
        return lowerCase;
    }

    public final BookStatus toBookStatus(String str) {
        // With a null str, equalsIgnoreCase never matches, so null falls through to the
        // IllegalArgumentException below.
        Object obj = null;
        for (BookStatus next : BookStatus.values()) {
            String name = next.name();
            if (name != null ? name.equalsIgnoreCase(str) : str == null) {
                obj = next;
                break;
            }
        }
        BookStatus bookStatus = (BookStatus) obj;
        if (bookStatus != null) {
            return bookStatus;
        }
        StringBuilder append = new StringBuilder("Unknown enum value '").append(str).append("' for enum class ");
        String simpleName = BookStatus.class.getSimpleName();
        throw new IllegalArgumentException(append.append(simpleName).toString());
    }
}
