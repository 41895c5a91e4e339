package com.valnotra.reader.data.local.converter;

import kotlin.jvm.internal.Intrinsics;
import o.SystemTheme;

public final class SystemThemeConverter {
    /**
     * valueOf needs the exact constant name, so renaming a constant breaks values stored earlier.
     */
    public final SystemTheme toSystemTheme(String str) {
        Intrinsics.checkNotNullParameter(str, "");
        return SystemTheme.valueOf(str);
    }

    public final String fromSystemTheme(SystemTheme systemTheme) {
        Intrinsics.checkNotNullParameter(systemTheme, "");
        return systemTheme.name();
    }
}
