/*
 * Converts the nullable TapZonePlace to and from stored text. A place is written as its
 * lower-cased constant name, and a missing place as null. Reading maps null back to null and any
 * other text to the constant whose name equals it ignoring case. Unknown non-null text throws
 * IllegalArgumentException.
 */
package com.valnotra.reader.data.local.converter;

import java.util.Locale;

import com.valnotra.common.model.TapZonePlace;
import kotlin.jvm.internal.Intrinsics;

public final class TapZonePlaceConverter {
    public final TapZonePlace toTapZonePlace(String str) {
        TapZonePlace tapZonePlace;
        TapZonePlace tapZonePlace2 = null;
        // An absent value returns null here and never reaches the exception.
        if (str == null) {
            return null;
        }
        TapZonePlace[] values = TapZonePlace.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                tapZonePlace = null;
                break;
            }
            tapZonePlace = values[i];
            String name = tapZonePlace.name();
            if (name == null ? str == null : name.equalsIgnoreCase(str)) {
                break;
            }
            i++;
        }
        // tapZonePlace2 stays null unless the scan matched. In that case the text names no place
        // and the method throws.
        if (tapZonePlace != null) {
            tapZonePlace2 = tapZonePlace;
        }
        if (tapZonePlace2 != null) {
            Intrinsics.checkNotNullExpressionValue(tapZonePlace2, "");
            return tapZonePlace2;
        }
        throw new IllegalArgumentException("Unknown enum value '" + str + "' for enum class " + TapZonePlace.class.getSimpleName());
    }

    public final String fromTapZonePlace(TapZonePlace tapZonePlace) {
        String name;
        if (tapZonePlace == null || (name = tapZonePlace.name()) == null) {
            return null;
        }
        // The root locale yields the same stored text on every device, and reading ignores case,
        // so the value round-trips.
        String lowerCase = name.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "");
        return lowerCase;
    }
}
