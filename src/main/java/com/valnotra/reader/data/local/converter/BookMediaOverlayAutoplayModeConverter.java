/*
 * Persists MediaOverlayAutoplayMode as text for storage; null stays null in both directions, and
 * reading accepts the name in any letter case because each constant is compared with
 * equalsIgnoreCase.
 */
package com.valnotra.reader.data.local.converter;

import java.util.Locale;

import com.valnotra.common.model.MediaOverlayAutoplayMode;

/**
 * Maps MediaOverlayAutoplayMode to its lower-case constant name and back.
 */
public final class BookMediaOverlayAutoplayModeConverter {

    public final MediaOverlayAutoplayMode toMediaOverlayAutoplayMode(String str) {
        if (str == null) {
            return null;
        }
        Object obj = null;
        // Constants are checked in declaration order, and the loop stops at the first match.
        for (MediaOverlayAutoplayMode next : MediaOverlayAutoplayMode.values()) {
            String name = next.name();
            if (name != null ? name.equalsIgnoreCase(str) : str == null) {
                obj = next;
                break;
            }
        }
        MediaOverlayAutoplayMode bookMediaOverlayAutoplayMode = (MediaOverlayAutoplayMode) obj;
        if (bookMediaOverlayAutoplayMode != null) {
            return bookMediaOverlayAutoplayMode;
        }
        // Non-null text that matches no constant throws IllegalArgumentException whose message
        // names the text and the enum class.
        StringBuilder append = new StringBuilder("Unknown enum value '").append(str).append("' for enum class ");
        String simpleName = MediaOverlayAutoplayMode.class.getSimpleName();
        throw new IllegalArgumentException(append.append(simpleName).toString());
    }

    public final String fromMediaOverlayAutoplayMode(MediaOverlayAutoplayMode bookMediaOverlayAutoplayMode) {
        String str;
        if (bookMediaOverlayAutoplayMode != null && (str = bookMediaOverlayAutoplayMode.name()) != null) {
            // Locale.ROOT makes the stored text the same on every device locale.
            String lowerCase = str.toLowerCase(Locale.ROOT);
            return lowerCase;
        }
        return null;
    }
}
