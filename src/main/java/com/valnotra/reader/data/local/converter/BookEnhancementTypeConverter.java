/*
 * Turns BookEnhancementType into text for a stored column and back: writing lowers the constant's
 * name, and reading compares the text with each constant's name ignoring case, so both
 * "read_along" and "READ_ALONG" give READ_ALONG.
 */
package com.valnotra.reader.data.local.converter;

import com.valnotra.reader.domain.model.book.BookEnhancementType;

import java.util.Locale;

/**
 * BookEnhancementType is stored by its lower-case name and read back ignoring case.
 */
public final class BookEnhancementTypeConverter {

    public final BookEnhancementType toEnhancementTypeType(String str) {
        // A null column gives null.
        if (str == null) {
            return null;
        }
        for (BookEnhancementType next : BookEnhancementType.values()) {
            if (next.name().equalsIgnoreCase(str)) {
                return next;
            }
        }
        // Text matching no constant fails the read instead of giving null, so only a null column
        // reads as null.
        throw new IllegalArgumentException("Unknown enum value '" + str + "' for enum class " + BookEnhancementType.class.getSimpleName());
    }

    public final String fromEnhancementTypeType(BookEnhancementType value) {
        return value == null ? null : value.name().toLowerCase(Locale.ROOT);
    }
}
