/*
 * Converts a SMIL time value into seconds, giving null when the text cannot be read. parseSmilTime
 * trims the text and sends anything with a colon to parseClockValue, which reads the last two or
 * three colon-separated numbers as [hours:]minutes:seconds. Otherwise it splits a leading number
 * from a letter suffix, and parseTimeCount scales it by the unit.
 */
package com.valnotra.reader.epub.core.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SmilTimeParserKt {
    public static final Double parseSmilTime(String str) {
        String trimmed = StringsKt.trim((CharSequence) str).toString();
        if (StringsKt.contains((CharSequence) trimmed, (CharSequence) ":", false)) {
            return parseClockValue(trimmed);
        }
        // index of the first letter, where the unit suffix starts
        int i = -1;
        // The first letter marks the unit; "1.5min" gives i = 3, number 1.5 and unit "min", hence
        // 90.0. An exponent letter also splits here, so "1e3" gives unit "e3" and null.
        for (int index = 0; index < trimmed.length(); index++) {
            if (Character.isLetter(trimmed.charAt(index))) {
                i = index;
                break;
            }
        }
        if (i == -1) {
            // With no letter the whole text must be a number; text such as "" or "1.2.3" makes
            // Double.parseDouble throw NumberFormatException instead of giving null.
            return parseTimeCount(Double.parseDouble(trimmed), "");
        }
        Double doubleOrNull = StringsKt.toDoubleOrNull(trimmed.substring(0, i));
        if (doubleOrNull != null) {
            return parseTimeCount(doubleOrNull.doubleValue(), trimmed.substring(i));
        }
        return null;
    }

    private static final Double parseClockValue(String str) {
        // Any empty or non-numeric part, as in "1::2", returns null at once.
        List<String> parts = StringsKt.split((CharSequence) str, new String[]{":"}, false, 0);
        Collection<Double> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : parts) {
            Double doubleOrNull = StringsKt.toDoubleOrNull(part);
            if (doubleOrNull != null) {
                arrayList.add(Double.valueOf(doubleOrNull.doubleValue()));
            } else {
                return null;
            }
        }
        List<Double> list = (List<Double>) arrayList;
        // A colon guarantees at least two parts. "01:02:03.5" gives 3.5 + 2 × 60 + 1 × 3600 =
        // 3723.5; parts before the last three are ignored.
        double doubleValue = ((Number) CollectionsKt.last(list)).doubleValue() + (((Number) list.get(list.size() - 2)).doubleValue() * 60.0d);
        if (list.size() > 2) {
            return Double.valueOf(doubleValue + ((Number) list.get(list.size() - 3)).doubleValue() * 3600.0d);
        }
        return Double.valueOf(doubleValue);
    }

    private static final Double parseTimeCount(double d, String str) {
        // The switch on hashCode picks a case and equals guards against another string with the
        // same hash; "ms" hashes to 3494, so "500ms" gives 0.5.
        switch (str.hashCode()) {
            case 0:
                if (!str.equals("")) {
                    return null;
                }
                break;
            case 104:
                if (!str.equals("h")) {
                    return null;
                }
                return Double.valueOf(d * 3600.0d);
            case 115:
                if (!str.equals("s")) {
                    return null;
                }
                break;
            case 3494:
                if (!str.equals("ms")) {
                    return null;
                }
                return Double.valueOf(d / 1000.0d);
            case 108114:
                if (!str.equals("min")) {
                    return null;
                }
                return Double.valueOf(d * 60.0d);
            default:
                return null;
        }
        // No unit and "s" both fall through to here and keep the number unchanged.
        return Double.valueOf(d);
    }
}
