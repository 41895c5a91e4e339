/*
 * Converts SeriesSortType to and from stored text, allowing null both ways. A sort type is written
 * as its lower-cased constant name, and null as null. Reading returns null for null text, or else
 * the constant whose name equals the text ignoring case. Unknown non-null text throws
 * IllegalArgumentException, so a stored value that no longer names a constant fails the read.
 */
package com.valnotra.reader.data.local.converter;

import com.valnotra.reader.domain.model.series.SeriesSortType;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesSortTypeConverter {
    public final SeriesSortType toSeriesSortType(String str) {
        SeriesSortType seriesSortType;
        SeriesSortType seriesSortType2 = null;
        // A null column value stands for "no sort type" and returns null before any lookup.
        if (str == null) {
            return null;
        }
        SeriesSortType[] values = SeriesSortType.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                seriesSortType = null;
                break;
            }
            seriesSortType = values[i];
            String name = seriesSortType.name();
            if (name == null ? str == null : name.equalsIgnoreCase(str)) {
                break;
            }
            i++;
        }
        // seriesSortType2 is non-null only if the scan matched. Reaching the throw means the text
        // was present but unrecognised.
        if (seriesSortType != null) {
            seriesSortType2 = seriesSortType;
        }
        if (seriesSortType2 != null) {
            Intrinsics.checkNotNullExpressionValue(seriesSortType2, "");
            return seriesSortType2;
        }
        throw new IllegalArgumentException("Unknown enum value '" + str + "' for enum class " + SeriesSortType.class.getSimpleName());
    }

    public final String fromSeriesSortType(SeriesSortType seriesSortType) {
        String name;
        if (seriesSortType == null || (name = seriesSortType.name()) == null) {
            return null;
        }
        // The root locale keeps the stored text identical on every device. For example, a constant
        // AB_CD is stored as "ab_cd".
        String lowerCase = name.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "");
        return lowerCase;
    }
}
