/*
 * Converts ReaderType to and from stored text: the lower-cased constant name on the way out, and a
 * case-insensitive name lookup on the way back. Both methods reject null. Text matching no
 * constant throws IllegalArgumentException.
 */
package com.valnotra.reader.data.local.converter;

import java.util.Locale;

import com.valnotra.reader.domain.model.reader.ReaderType;
import kotlin.jvm.internal.Intrinsics;

public final class ReaderTypeConverter {
    public final String fromReaderType(ReaderType readerType) {
        Intrinsics.checkNotNullParameter(readerType, "");
        // Root-locale lowering gives the same stored text on any device, and toReaderType still
        // matches it because its comparison ignores case.
        String lowerCase = readerType.name().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "");
        return lowerCase;
    }

    public final ReaderType toReaderType(String str) {
        ReaderType readerType;
        Intrinsics.checkNotNullParameter(str, "");
        ReaderType[] values = ReaderType.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                readerType = null;
                break;
            }
            // The first constant whose name matches ends the scan. An empty or unknown string
            // leaves readerType null, so the throw below is reached.
            readerType = values[i];
            String name = readerType.name();
            if (name == null ? str == null : name.equalsIgnoreCase(str)) {
                break;
            }
            i++;
        }
        if (readerType != null) {
            return readerType;
        }
        throw new IllegalArgumentException("Unknown enum value '" + str + "' for enum class " + ReaderType.class.getSimpleName());
    }
}
