/*
 * Converts BookVolumeKeysMode to and from stored text. Writing gives the constant's name in lower
 * case. Reading scans the constants for a name equal to the text ignoring case, so every written
 * value reads back. Both directions reject null, and text that names no constant throws
 * IllegalArgumentException.
 */
package com.valnotra.reader.data.local.converter;

import com.valnotra.reader.domain.model.book.BookVolumeKeysMode;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class BookVolumeKeysModeConverter {
    public final BookVolumeKeysMode toBookVolumeKeysMode(String str) {
        BookVolumeKeysMode bookVolumeKeysMode;
        Intrinsics.checkNotNullParameter(str, "");
        BookVolumeKeysMode[] values = BookVolumeKeysMode.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                bookVolumeKeysMode = null;
                break;
            }
            // The loop stops at the first constant whose name matches. If none matches, for
            // example with an empty string, the variable stays null and the throw below runs.
            bookVolumeKeysMode = values[i];
            String name = bookVolumeKeysMode.name();
            if (name == null ? str == null : name.equalsIgnoreCase(str)) {
                break;
            }
            i++;
        }
        if (bookVolumeKeysMode != null) {
            return bookVolumeKeysMode;
        }
        throw new IllegalArgumentException("Unknown enum value '" + str + "' for enum class " + BookVolumeKeysMode.class.getSimpleName());
    }

    public final String fromBookVolumeKeysMode(BookVolumeKeysMode bookVolumeKeysMode) {
        Intrinsics.checkNotNullParameter(bookVolumeKeysMode, "");
        // Locale.ROOT keeps the stored text the same whatever locale the device uses.
        String lowerCase = bookVolumeKeysMode.name().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "");
        return lowerCase;
    }
}
