/*
 * Stores TtsMode as text and restores it; null converts to null both ways, and reading compares
 * against each constant name ignoring letter case.
 */
package com.valnotra.reader.data.local.converter;

import java.util.Locale;

import com.valnotra.common.model.TtsMode;

/**
 * Maps TtsMode to its lower-case constant name and back.
 */
public final class BookTtsModeConverter {

    public final TtsMode toTtsMode(String str) {
        if (str == null) {
            return null;
        }
        Object obj = null;
        for (TtsMode next : TtsMode.values()) {
            String name = next.name();
            if (name != null ? name.equalsIgnoreCase(str) : str == null) {
                obj = next;
                break;
            }
        }
        TtsMode bookTtsMode = (TtsMode) obj;
        if (bookTtsMode != null) {
            return bookTtsMode;
        }
        // Any non-null text that no constant name matches throws IllegalArgumentException rather
        // than producing null.
        StringBuilder append = new StringBuilder("Unknown enum value '").append(str).append("' for enum class ");
        String simpleName = TtsMode.class.getSimpleName();
        throw new IllegalArgumentException(append.append(simpleName).toString());
    }

    public final String fromTtsMode(TtsMode bookTtsMode) {
        String str;
        if (bookTtsMode != null && (str = bookTtsMode.name()) != null) {
            // Using Locale.ROOT makes the stored text identical whatever the device's default
            // locale, so it parses back the same way.
            String lowerCase = str.toLowerCase(Locale.ROOT);
            return lowerCase;
        }
        return null;
    }
}
