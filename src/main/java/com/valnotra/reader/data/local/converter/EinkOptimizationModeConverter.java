/*
 * Converts EinkOptimizationMode to and from stored text. Writing gives the root-locale lower case
 * of the constant's name. Reading compares that text with each constant's name ignoring case and
 * returns the first match. Null is rejected in both directions, and unmatched text throws
 * IllegalArgumentException rather than falling back to a default mode.
 */
package com.valnotra.reader.data.local.converter;

import java.util.Locale;

import com.valnotra.common.model.EinkOptimizationMode;
import kotlin.jvm.internal.Intrinsics;

public final class EinkOptimizationModeConverter {
    public final EinkOptimizationMode toEinkOptimizationMode(String str) {
        EinkOptimizationMode einkOptimizationMode;
        Intrinsics.checkNotNullParameter(str, "");
        EinkOptimizationMode[] values = EinkOptimizationMode.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                einkOptimizationMode = null;
                break;
            }
            // Each pass tests one constant. Running past the end leaves the variable null, which
            // selects the exception below.
            einkOptimizationMode = values[i];
            String name = einkOptimizationMode.name();
            if (name == null ? str == null : name.equalsIgnoreCase(str)) {
                break;
            }
            i++;
        }
        if (einkOptimizationMode != null) {
            return einkOptimizationMode;
        }
        throw new IllegalArgumentException("Unknown enum value '" + str + "' for enum class " + EinkOptimizationMode.class.getSimpleName());
    }

    public final String fromEinkOptimizationMode(EinkOptimizationMode einkOptimizationMode) {
        Intrinsics.checkNotNullParameter(einkOptimizationMode, "");
        // Lower case is safe to store because the read side matches case-insensitively.
        String lowerCase = einkOptimizationMode.name().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "");
        return lowerCase;
    }
}
