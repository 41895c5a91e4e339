/*
 * Writes BookViewMode as its lower-cased constant name and reads it back, keeping null as null.
 * Reading ignores letter case and stops at the first matching constant.
 */
package com.valnotra.reader.data.local.converter;

import java.util.Locale;

import com.valnotra.common.model.BookViewMode;

public final class BookViewModeConverter {

    public final BookViewMode toBookViewMode(String str) {
        if (str == null) {
            return null;
        }
        Object obj = null;
        // Constants are compared in declaration order.
        for (BookViewMode next : BookViewMode.values()) {
            String name = next.name();
            if (name != null ? name.equalsIgnoreCase(str) : str == null) {
                obj = next;
                break;
            }
        }
        BookViewMode bookViewMode = (BookViewMode) obj;
        if (bookViewMode != null) {
            return bookViewMode;
        }
        // Non-null text that names no mode throws IllegalArgumentException.
        StringBuilder append = new StringBuilder("Unknown enum value '").append(str).append("' for enum class ");
        String simpleName = BookViewMode.class.getSimpleName();
        throw new IllegalArgumentException(append.append(simpleName).toString());
    }

    public final String fromBookViewMode(BookViewMode bookViewMode) {
        String str;
        if (bookViewMode != null && (str = bookViewMode.name()) != null) {
            // Locale.ROOT keeps the stored text the same regardless of device locale.
            String lowerCase = str.toLowerCase(Locale.ROOT);
            return lowerCase;
        }
        return null;
    }
}
