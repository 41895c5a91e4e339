package com.valnotra.reader.ui.common.utils;

import shared.RegexPattern;
import shared.TextSearch;

public final class TextUtilsKt {
    // Collapses line breaks and whitespace runs into single spaces and trims the result
    public static final String formattedText(String text) {
        // Example: " a\n\n  b " becomes "a b".
        return TextSearch.trim(new RegexPattern("[\\r\\n\\s]+").replace(text, " ")).toString();
    }
}
