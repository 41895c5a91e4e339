package com.valnotra.reader.data.local.converter;

import com.valnotra.common.model.theme.AppThemeType;

import java.util.Locale;

/**
 * AppThemeType is stored by its lower-case name and read back ignoring case.
 */
public final class AppThemeConverter {

    public final AppThemeType toAppThemeType(String str) {
        // A null column gives null.
        if (str == null) {
            return null;
        }
        for (AppThemeType next : AppThemeType.values()) {
            if (next.name().equalsIgnoreCase(str)) {
                return next;
            }
        }
        throw new IllegalArgumentException("Unknown enum value '" + str + "' for enum class " + AppThemeType.class.getSimpleName());
    }

    public final String fromAppThemeType(AppThemeType value) {
        return value == null ? null : value.name().toLowerCase(Locale.ROOT);
    }
}
