/*
 * Converts BookTextAlignment to and from lower-case text, passing null through unchanged. Parsing
 * checks constants in declaration order and returns the first whose name equals the text ignoring
 * case, so both the stored lower-case form and the constant name itself resolve.
 */
package com.valnotra.reader.data.local.converter;

import java.util.Locale;

import com.valnotra.common.model.BookTextAlignment;

public final class BookTextAlignmentConverter {

    public final BookTextAlignment toBookTextAlignment(String str) {
        if (str == null) {
            return null;
        }
        Object obj = null;
        for (BookTextAlignment next : BookTextAlignment.values()) {
            String name = next.name();
            if (name != null ? name.equalsIgnoreCase(str) : str == null) {
                obj = next;
                break;
            }
        }
        BookTextAlignment bookTextAlignment = (BookTextAlignment) obj;
        if (bookTextAlignment != null) {
            return bookTextAlignment;
        }
        // Non-null text with no matching constant throws IllegalArgumentException naming the text
        // and the class.
        StringBuilder append = new StringBuilder("Unknown enum value '").append(str).append("' for enum class ");
        String simpleName = BookTextAlignment.class.getSimpleName();
        throw new IllegalArgumentException(append.append(simpleName).toString());
    }

    public final String fromBookTextAlignment(BookTextAlignment bookTextAlignment) {
        String str;
        if (bookTextAlignment != null && (str = bookTextAlignment.name()) != null) {
            // Locale.ROOT keeps lower-casing independent of the device locale.
            String lowerCase = str.toLowerCase(Locale.ROOT);
            return lowerCase;
        }
        return null;
    }
}
