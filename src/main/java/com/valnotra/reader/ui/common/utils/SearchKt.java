/*
 * Builds the two halves of a search-result snippet around a match. formatBeforeMatches returns the
 * text leading up to index i, and formatAfterMatches returns the match plus trailing context, each
 * trimmed at a space. Both are static string functions with no shared state, and each returns an
 * empty string when its working text is empty.
 */
package com.valnotra.reader.ui.common.utils;

import android.text.TextUtils;

import kotlin.text.StringsKt;

public final class SearchKt {
    // Returns up to 20 characters before the match, starting after the first space
    public static final String formatBeforeMatches(String text, int i) {
        int spaceIndex;
        String substring;
        // Above 20, the window becomes the 20 characters before i and i is reset to 20; e.g. i =
        // 25 takes characters 5 to 24. With no space in that window, spaceIndex is 20 and the
        // result is empty.
        if (i > 20) {
            text = text.substring(i - 20, i);
            spaceIndex = StringsKt.indexOf(text, " ", 0, false);
            if (spaceIndex < 0) {
                spaceIndex = text.length();
            }
            i = text.length();
        } else {
            // Text before the first space of the whole string is dropped even at its start; e.g.
            // "the quick fox" with i = 10 gives "quick ". A first space at or past i gives an
            // empty result.
            spaceIndex = StringsKt.indexOf(text, " ", 0, false);
            if (spaceIndex < 0 || spaceIndex >= i) {
                spaceIndex = i;
            }
        }
        if (!TextUtils.isEmpty(text)) {
            if (spaceIndex < i) {
                spaceIndex++;
            }
            substring = text.substring(spaceIndex, i);
        } else {
            substring = "";
        }
        return substring;
    }

    // Returns the match and up to 20 following characters, cut at the last space
    public static final String formatAfterMatches(String query, String text, int startIndex) {
        String excerpt;
        String substring;
        // The far end is the match start plus the query length plus 20; when that reaches or
        // passes the end of the text, the excerpt runs to the end instead.
        int length = startIndex + 20 + query.length();
        if (length >= text.length()) {
            excerpt = text.substring(startIndex, text.length());
            CharSequence sequence = excerpt;
            // Searching the reversed excerpt gives the distance of the last space from the end, so
            // length minus that distance keeps everything up to and including that space; e.g.
            // "abc def" gives 7 - 3 = 4, so "abc ".
            int spaceIndex = StringsKt.indexOf(new StringBuilder(sequence).reverse().toString(), " ", 0, false);
            if (spaceIndex > 0) {
                length = excerpt.length() - spaceIndex;
                length = length > 0 ? length : excerpt.length() - 1;
            } else {
                // No space, or a space only in the last position, keeps the whole excerpt.
                length = excerpt.length();
            }
        } else {
            excerpt = text.substring(startIndex, length);
            CharSequence sequence = excerpt;
            int spaceIndex = StringsKt.indexOf(new StringBuilder(sequence).reverse().toString(), " ", 0, false);
            // With no space, or with a space only as the last character, the final character is
            // dropped instead of cutting at a word.
            if (spaceIndex <= 0) {
                length = excerpt.length() - 1;
            } else {
                int trimmedLength = excerpt.length() - spaceIndex;
                if (trimmedLength > 0) {
                    length = trimmedLength;
                }
            }
        }
        if (!TextUtils.isEmpty(excerpt)) {
            substring = excerpt.substring(0, length);
        } else {
            substring = "";
        }
        return substring;
    }
}
