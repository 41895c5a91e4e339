/*
 * Converts the nullable TapZoneAction to and from stored text. Writing gives the constant's name
 * lower-cased with the root locale, and null for null. Reading returns null for null text, and
 * otherwise the constant whose name equals the text ignoring case. Non-null text naming no
 * constant, including an empty string, throws IllegalArgumentException.
 */
package com.valnotra.reader.data.local.converter;

import java.util.Locale;

import com.valnotra.common.model.TapZoneAction;
import kotlin.jvm.internal.Intrinsics;

public final class TapZoneActionConverter {
    public final TapZoneAction toTapZoneAction(String str) {
        TapZoneAction tapZoneAction;
        TapZoneAction tapZoneAction2 = null;
        // Null text is treated as "no action stored" and returns null without a lookup.
        if (str == null) {
            return null;
        }
        TapZoneAction[] values = TapZoneAction.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                tapZoneAction = null;
                break;
            }
            tapZoneAction = values[i];
            String name = tapZoneAction.name();
            if (name == null ? str == null : name.equalsIgnoreCase(str)) {
                break;
            }
            i++;
        }
        // tapZoneAction2 holds the match only if one was found. A null here means the text is
        // present but unknown, so the method throws.
        if (tapZoneAction != null) {
            tapZoneAction2 = tapZoneAction;
        }
        if (tapZoneAction2 != null) {
            Intrinsics.checkNotNullExpressionValue(tapZoneAction2, "");
            return tapZoneAction2;
        }
        throw new IllegalArgumentException("Unknown enum value '" + str + "' for enum class " + TapZoneAction.class.getSimpleName());
    }

    public final String fromTapZoneAction(TapZoneAction tapZoneAction) {
        String name;
        if (tapZoneAction == null || (name = tapZoneAction.name()) == null) {
            return null;
        }
        // A constant named AB_CD becomes "ab_cd". The root locale keeps this independent of the
        // device language.
        String lowerCase = name.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "");
        return lowerCase;
    }
}
