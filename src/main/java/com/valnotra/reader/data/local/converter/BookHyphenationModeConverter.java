/*
 * Converts BookHyphenationMode to and from the lower-case form of its constant name, returning
 * null for null input on either side. Because reading ignores case, both the written lower-case
 * text and the raw constant name parse back to the same mode.
 */
package com.valnotra.reader.data.local.converter;

import java.util.Locale;

import com.valnotra.common.model.BookHyphenationMode;

public final class BookHyphenationModeConverter {

    public final BookHyphenationMode toBookHyphenationMode(String str) {
        if (str == null) {
            return null;
        }
        Object obj = null;
        for (BookHyphenationMode next : BookHyphenationMode.values()) {
            String name = next.name();
            if (name != null ? name.equalsIgnoreCase(str) : str == null) {
                obj = next;
                break;
            }
        }
        BookHyphenationMode bookHyphenationMode = (BookHyphenationMode) obj;
        if (bookHyphenationMode != null) {
            return bookHyphenationMode;
        }
        // Any other non-null text throws IllegalArgumentException rather than falling back to a
        // default mode.
        StringBuilder append = new StringBuilder("Unknown enum value '").append(str).append("' for enum class ");
        String simpleName = BookHyphenationMode.class.getSimpleName();
        throw new IllegalArgumentException(append.append(simpleName).toString());
    }

    public final String fromBookHyphenationMode(BookHyphenationMode bookHyphenationMode) {
        String str;
        if (bookHyphenationMode != null && (str = bookHyphenationMode.name()) != null) {
            // Locale.ROOT lower-cases the same way under every default locale.
            String lowerCase = str.toLowerCase(Locale.ROOT);
            return lowerCase;
        }
        return null;
    }
}
