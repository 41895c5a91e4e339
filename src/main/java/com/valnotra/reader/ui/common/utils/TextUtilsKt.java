package com.valnotra.reader.ui.common.utils;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class TextUtilsKt {
    // Collapses line breaks and whitespace runs into single spaces and trims the result
    public static final String formattedText(String text) {
        // Example: " a\n\n  b " becomes "a b".
        return StringsKt.trim(new Regex("[\\r\\n\\s]+").replace(text, " ")).toString();
    }
}
