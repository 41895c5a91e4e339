/*
 * Turns BookFontType values into lower-case text for storage and back, with null passing through
 * both ways. Reading matches the text against every constant name ignoring case, so each written
 * value returns the constant it came from.
 */
package com.valnotra.reader.data.local.converter;

import java.util.Locale;

import com.valnotra.reader.domain.model.book.BookFontType;

public final class BookFontTypeConverter {

    public final BookFontType toBookFontType(String str) {
        if (str == null) {
            return null;
        }
        Object obj = null;
        for (BookFontType next : BookFontType.values()) {
            String name = next.name();
            if (name != null ? name.equalsIgnoreCase(str) : str == null) {
                obj = next;
                break;
            }
        }
        BookFontType bookFontType = (BookFontType) obj;
        if (bookFontType != null) {
            return bookFontType;
        }
        // Non-null text that names no constant throws IllegalArgumentException instead of yielding
        // null.
        StringBuilder append = new StringBuilder("Unknown enum value '").append(str).append("' for enum class ");
        String simpleName = BookFontType.class.getSimpleName();
        throw new IllegalArgumentException(append.append(simpleName).toString());
    }

    public final String fromBookFontType(BookFontType bookFontType) {
        String str;
        if (bookFontType != null && (str = bookFontType.name()) != null) {
            // Locale.ROOT keeps the result independent of the device locale.
            String lowerCase = str.toLowerCase(Locale.ROOT);
            return lowerCase;
        }
        return null;
    }
}
