/*
 * Converts BooksListType to and from stored text, with null allowed both ways. Writing gives the
 * lower-cased constant name, or null for null. Reading gives null for null text; otherwise it
 * returns the constant whose name equals the text ignoring case. Non-null text that names no
 * constant, including an empty string, throws IllegalArgumentException instead of becoming null.
 */
package com.valnotra.reader.data.local.converter;

import com.valnotra.reader.domain.model.book.BooksListType;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class BooksListTypeConverter {
    public final BooksListType toBooksListType(String str) {
        BooksListType booksListType;
        BooksListType booksListType2 = null;
        // Null text means nothing was stored, so it maps back to null instead of throwing.
        if (str == null) {
            return null;
        }
        BooksListType[] values = BooksListType.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                booksListType = null;
                break;
            }
            booksListType = values[i];
            String name = booksListType.name();
            if (name == null ? str == null : name.equalsIgnoreCase(str)) {
                break;
            }
            i++;
        }
        // booksListType2 is set only when the scan found a match, so null at this point means the
        // text was unknown, not absent.
        if (booksListType != null) {
            booksListType2 = booksListType;
        }
        if (booksListType2 != null) {
            Intrinsics.checkNotNullExpressionValue(booksListType2, "");
            return booksListType2;
        }
        throw new IllegalArgumentException("Unknown enum value '" + str + "' for enum class " + BooksListType.class.getSimpleName());
    }

    public final String fromBooksListType(BooksListType booksListType) {
        String name;
        if (booksListType == null || (name = booksListType.name()) == null) {
            return null;
        }
        // The lowering uses the root locale so the text stays the same on every device. For
        // example, a constant named AB_CD is stored as "ab_cd", and "Ab_Cd" would also read back.
        String lowerCase = name.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "");
        return lowerCase;
    }
}
