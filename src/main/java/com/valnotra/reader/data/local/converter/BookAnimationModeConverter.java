package com.valnotra.reader.data.local.converter;

import com.valnotra.common.model.BookAnimationMode;

import java.util.Locale;

/**
 * BookAnimationMode is stored by its lower-case name and read back ignoring case.
 */
public final class BookAnimationModeConverter {

    public final BookAnimationMode toBookAnimationMode(String str) {
        // A null column gives null.
        if (str == null) {
            return null;
        }
        for (BookAnimationMode next : BookAnimationMode.values()) {
            if (next.name().equalsIgnoreCase(str)) {
                return next;
            }
        }
        throw new IllegalArgumentException("Unknown enum value '" + str + "' for enum class " + BookAnimationMode.class.getSimpleName());
    }

    public final String fromBookAnimationMode(BookAnimationMode value) {
        return value == null ? null : value.name().toLowerCase(Locale.ROOT);
    }
}
