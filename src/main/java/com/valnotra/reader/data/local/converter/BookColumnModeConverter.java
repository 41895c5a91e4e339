package com.valnotra.reader.data.local.converter;

import com.valnotra.reader.domain.model.book.BookColumnMode;

import java.util.Locale;

/**
 * BookColumnMode is stored by its lower-case name and read back ignoring case.
 */
public final class BookColumnModeConverter {

    public final BookColumnMode toBookColumnMode(String str) {
        // A null column gives null.
        if (str == null) {
            return null;
        }
        for (BookColumnMode next : BookColumnMode.values()) {
            if (next.name().equalsIgnoreCase(str)) {
                return next;
            }
        }
        throw new IllegalArgumentException("Unknown enum value '" + str + "' for enum class " + BookColumnMode.class.getSimpleName());
    }

    public final String fromBookColumnMode(BookColumnMode value) {
        return value == null ? null : value.name().toLowerCase(Locale.ROOT);
    }
}
