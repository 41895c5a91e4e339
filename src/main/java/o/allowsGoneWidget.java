/*
 * Static entry point for building StaticLayouts and querying them. The calls build a parameter
 * object and pass it to one shared allowedInBarrier.
 */
package o;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public final class allowsGoneWidget {
    public static final allowsGoneWidget INSTANCE = new allowsGoneWidget();
    /**
     * One shared builder serves every call, and it holds no per-call state.
     */
    private static final markWidgets implementation = new allowedInBarrier();

    private allowsGoneWidget() {
    }

    public static StaticLayout createStaticLayout(CharSequence charSequence, TextPaint textPaint, int i, TextDirectionHeuristic textDirectionHeuristic, boolean includePad, boolean fallbackLineSpacing) {
        // Sets defaults: Integer.MAX_VALUE fills the first int slot and the two line and ellipsis
        // limits. It also sets spacing 1.0f and 0.0f, no truncation, zero for the remaining ints,
        // and no indents.
        return createLayout(charSequence, textPaint, Integer.MAX_VALUE, 0, i, textDirectionHeuristic, addToHashMap.e1.asBinder(), Integer.MAX_VALUE, null, Integer.MAX_VALUE, 1.0f, 0.0f, 0, includePad, fallbackLineSpacing, 0, 0, 0, 0, null, null);
    }

    public static StaticLayout createLayout(CharSequence charSequence, TextPaint textPaint, int i, int i2, int i3, TextDirectionHeuristic textDirectionHeuristic, Layout.Alignment alignment, int i4, TextUtils.TruncateAt truncateAt, int i5, float f, float f2, int i6, boolean includePad, boolean fallbackLineSpacing, int i7, int i8, int i9, int i10, int[] leftIndents, int[] rightIndents) {
        // The params object always starts at 0 and ends at i3; the value i takes the fifth
        // position.
        return implementation.asBinder(new isResolvedHorizontally(charSequence, 0, i3, textPaint, i, textDirectionHeuristic, alignment, i4, truncateAt, i5, f, f2, i6, includePad, fallbackLineSpacing, i7, i8, i9, i10, leftIndents, rightIndents));
    }

    public static boolean hasFallback(StaticLayout staticLayout, boolean fallback) {
        return implementation.getDefaultImpl(staticLayout, fallback);
    }
}
