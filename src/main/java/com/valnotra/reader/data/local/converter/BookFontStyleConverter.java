package com.valnotra.reader.data.local.converter;

import com.valnotra.common.model.BookFontStyle;

import java.util.Locale;

/**
 * BookFontStyle is stored by its lower-case name and read back ignoring case.
 */
public final class BookFontStyleConverter {

    public final BookFontStyle toBookFontStyle(String str) {
        // A null column gives null.
        if (str == null) {
            return null;
        }
        for (BookFontStyle next : BookFontStyle.values()) {
            if (next.name().equalsIgnoreCase(str)) {
                return next;
            }
        }
        throw new IllegalArgumentException("Unknown enum value '" + str + "' for enum class " + BookFontStyle.class.getSimpleName());
    }

    public final String fromBookFontStyle(BookFontStyle value) {
        return value == null ? null : value.name().toLowerCase(Locale.ROOT);
    }
}
