package com.valnotra.reader.data.local.converter;

import o.ParamChecks;
import o.SystemTheme;

public final class SystemThemeConverter {
    /**
     * valueOf needs the exact constant name, so renaming a constant breaks values stored earlier.
     */
    public final SystemTheme toSystemTheme(String str) {
        ParamChecks.checkParam(str,  "");
        return SystemTheme.valueOf(str);
    }

    public final String fromSystemTheme(SystemTheme systemTheme) {
        ParamChecks.checkParam(systemTheme,  "");
        return systemTheme.name();
    }
}
