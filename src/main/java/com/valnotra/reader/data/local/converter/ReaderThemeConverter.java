/*
 * Converts the nullable ReaderTheme to and from stored text. A theme is written as its constant
 * name lower-cased with the root locale, and a null theme is written as null. Reading returns null
 * for null, and otherwise the constant whose name equals the text ignoring case. Any other
 * non-null text, including an empty string, throws IllegalArgumentException.
 */
package com.valnotra.reader.data.local.converter;

import java.util.Locale;

import com.valnotra.common.model.ReaderTheme;
import kotlin.jvm.internal.Intrinsics;

public final class ReaderThemeConverter {
    public final ReaderTheme toReaderTheme(String str) {
        ReaderTheme readerTheme;
        ReaderTheme readerTheme2 = null;
        // Absent text maps to an absent theme, not an error.
        if (str == null) {
            return null;
        }
        ReaderTheme[] values = ReaderTheme.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                readerTheme = null;
                break;
            }
            readerTheme = values[i];
            String name = readerTheme.name();
            if (name == null ? str == null : name.equalsIgnoreCase(str)) {
                break;
            }
            i++;
        }
        // readerTheme2 keeps the scan's match. When it is still null after this, no constant
        // matched and the method throws.
        if (readerTheme != null) {
            readerTheme2 = readerTheme;
        }
        if (readerTheme2 != null) {
            Intrinsics.checkNotNullExpressionValue(readerTheme2, "");
            return readerTheme2;
        }
        throw new IllegalArgumentException("Unknown enum value '" + str + "' for enum class " + ReaderTheme.class.getSimpleName());
    }

    public final String fromReaderTheme(ReaderTheme readerTheme) {
        String name;
        if (readerTheme == null || (name = readerTheme.name()) == null) {
            return null;
        }
        // A constant named AB_CD would be stored as "ab_cd". The root locale keeps that result
        // independent of the device language.
        String lowerCase = name.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "");
        return lowerCase;
    }
}
