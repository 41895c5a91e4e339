/*
 * Stateless static helpers for display text and list positions. Each method reads only its
 * arguments, the device build fields or the given context's resources, so they share no state and
 * need no call order.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppUtils {
    public final static String userAgent(String version) {
        Intrinsics.checkNotNullParameter(version, "");
        Object[] args = new Object[4];
        args[0] = version;
        args[1] = Build.VERSION.RELEASE;
        args[2] = Build.MODEL;
        args[3] = Build.CPU_ABI;
        // The format puts the caller's version after a fixed product token, then lists OS release,
        // model and CPU ABI in parentheses, separated by semicolons.
        String agent = String.format("ValnoTra/%s (Android %s; %s; %s)", Arrays.copyOf(args, 4));
        Intrinsics.checkNotNullExpressionValue(agent, "");
        return agent;
    }

    public final static String pluralOrString(Context context, int count, int pluralsRes, Integer zeroRes) {
        Intrinsics.checkNotNullParameter(context, "");
        // The zero string is used only when zeroRes is given and count is 0 or negative;
        // otherwise, including a null zeroRes with count 0, the plural resource is chosen by count
        // and formatted with count as its one argument.
        if (zeroRes != null) {
            boolean hasItems = true;
            if (count <= 0) {
                hasItems = false;
            }
            if (!hasItems) {
                String string = context.getResources().getString(zeroRes.intValue());
                Intrinsics.checkNotNull(string);
                return string;
            }
        }
        String quantityString = context.getResources().getQuantityString(pluralsRes, count, Integer.valueOf(count));
        Intrinsics.checkNotNull(quantityString);
        return quantityString;
    }

    public final static String lowerOrEmpty(String text) {
        String lowerCase;
        if (text != null) {
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "");
            lowerCase = text.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "");
        } else {
            lowerCase = null;
        }
        // Null input yields the empty string; lowering uses the default locale, so the result can
        // change with the device's locale setting.
        return lowerCase != null ? lowerCase : "";
    }

    public final static int columnsForWidth(Context context, int i, int j) {
        Intrinsics.checkNotNullParameter(context, "");
        Resources resources = context.getResources();
        float dimension = resources.getDimension(com.radaee.R.dimen.book_cover_default_width);
        // Divides the screen width by one cover width plus spacing on both sides, then floors;
        // e.g. 1080 px over 100 + 2*10 gives 9, and a screen narrower than one cell gives 0.
        return (int) (float) Math.floor(resources.getDisplayMetrics().widthPixels / (dimension + (2.0f * resources.getDimension(com.radaee.R.dimen.book_spacing))));
    }

    public final static <V> V getOrFirst(List<? extends V> list, int index) {
        Intrinsics.checkNotNullParameter(list, "");
        // A negative or past-the-end index falls back to element 0; an empty list still makes get
        // throw.
        return (V) list.get((index < 0 || index >= list.size()) ? 0 : index);
    }

    public final static <V> int nextIndex(List<? extends V> list, int index) {
        Intrinsics.checkNotNullParameter(list, "");
        int size = list.size();
        int next = index + 1;
        // Returns index+1 when it is in range, else the last index; e.g. with size 3, index 1
        // gives 2, index 2 stays at 2, and an empty list gives -1.
        if (next >= 0 && next < size) {
            return next;
        }
        return CollectionsKt.getLastIndex((List<?>) list);
    }
}
