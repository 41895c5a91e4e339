package com.valnotra.reader.data.local.converter;

import com.valnotra.reader.domain.model.book.BookContentType;

import java.util.Locale;

/**
 * BookContentType is stored by its lower-case name and read back ignoring case.
 */
public final class BookContentTypeConverter {

    public final BookContentType toBookContentType(String str) {
        // A null column gives null.
        if (str == null) {
            return null;
        }
        for (BookContentType next : BookContentType.values()) {
            if (next.name().equalsIgnoreCase(str)) {
                return next;
            }
        }
        throw new IllegalArgumentException("Unknown enum value '" + str + "' for enum class " + BookContentType.class.getSimpleName());
    }

    public final String fromBookContentType(BookContentType value) {
        return value == null ? null : value.name().toLowerCase(Locale.ROOT);
    }
}
