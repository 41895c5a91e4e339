/*
 * Stores SystemThemeType by constant name; valueOf throws IllegalArgumentException for any string
 * that is not an exact constant name, and both methods reject null.
 */
package com.valnotra.reader.data.local.converter;

import kotlin.jvm.internal.Intrinsics;
import com.valnotra.common.model.theme.SystemThemeType;

public final class SystemThemeConverter {
    public final SystemThemeType toSystemTheme(String str) {
        Intrinsics.checkNotNullParameter(str, "");
        return SystemThemeType.valueOf(str);
    }

    public final String fromSystemTheme(SystemThemeType systemTheme) {
        Intrinsics.checkNotNullParameter(systemTheme, "");
        return systemTheme.name();
    }
}
