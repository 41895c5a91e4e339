/*
 * Converts SystemThemeType to and from stored text. Writing gives the constant's name lower-cased
 * with the root locale. Reading returns the constant whose name equals the text ignoring case.
 * Null is rejected in both directions, and text naming no constant throws
 * IllegalArgumentException.
 */
package com.valnotra.reader.data.local.converter;

import java.util.Locale;

import com.valnotra.common.model.theme.SystemThemeType;
import kotlin.jvm.internal.Intrinsics;

public final class SystemThemeTypeConverter {
    public final SystemThemeType toSystemThemeType(String str) {
        SystemThemeType systemThemeType;
        Intrinsics.checkNotNullParameter(str, "");
        SystemThemeType[] values = SystemThemeType.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                systemThemeType = null;
                break;
            }
            // The first case-insensitive name match ends the loop. An empty or unknown string runs
            // past the last constant and leaves systemThemeType null.
            systemThemeType = values[i];
            String name = systemThemeType.name();
            if (name == null ? str == null : name.equalsIgnoreCase(str)) {
                break;
            }
            i++;
        }
        if (systemThemeType != null) {
            return systemThemeType;
        }
        throw new IllegalArgumentException("Unknown enum value '" + str + "' for enum class " + SystemThemeType.class.getSimpleName());
    }

    public final String fromSystemThemeType(SystemThemeType systemThemeType) {
        Intrinsics.checkNotNullParameter(systemThemeType, "");
        // Lower-cased text still reads back because toSystemThemeType ignores case.
        String lowerCase = systemThemeType.name().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "");
        return lowerCase;
    }
}
