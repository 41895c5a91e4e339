/*
 * Builds SQL-style bind placeholders by passing i question marks and a "," separator to
 * ReaderThemeColors.asBinder, then appending the result. A count of zero or less appends nothing.
 */
package o;

import java.util.AbstractCollection;
import java.util.ArrayList;

public final class PlaceholderUtils {
    public static final void appendPlaceholders(StringBuilder sb, int i) {
        if (i <= 0) {
            return;
        }
        // For i = 3 the list holds "?", "?", "?".
        AbstractCollection arrayList = new ArrayList(i);
        int index = 0;
        while (index < i) {
            arrayList.add("?");
            index++;
        }
        sb.append(ReaderThemeColors.asBinder((Iterable) arrayList, (CharSequence) ",", null, null, 0, null, null, 62));
    }
}
