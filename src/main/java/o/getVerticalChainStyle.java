/*
 * Applies a loaded font's variation settings to a Typeface through a per-thread Paint and returns
 * the resulting Typeface. A null typeface gives null, and an empty variation list returns the
 * typeface unchanged. With no system font weight adjustment, VirtualLayout.onTransact builds the
 * settings string from the variations and the density. Otherwise the string is built here, with
 * the weight axis shifted by the adjustment.
 */
package o;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;

import java.util.Collection;
import java.util.List;

final class getVerticalChainStyle {
    public static final getVerticalChainStyle INSTANCE = new getVerticalChainStyle();
    /**
     * One Paint per thread, reused across calls, so concurrent callers never share a Paint.
     */
    private static ThreadLocal<Paint> paintHolder = new ThreadLocal<>();

    private getVerticalChainStyle() {
    }

    public final Typeface applyVariations(Typeface typeface, getHorizontalChainStyle.getDefaultImpl loadedFont, Context context) {
        String str;
        Paint paint;
        if (typeface == null) {
            return null;
        }
        if (loadedFont.onTransact.isEmpty()) {
            return typeface;
        }
        ThreadLocal<Paint> threadLocal = paintHolder;
        Paint cachedPaint = threadLocal.get();
        if (cachedPaint == null) {
            paint = new Paint();
            threadLocal.set(paint);
        } else {
            paint = cachedPaint;
        }
        // Reset first so settings from an earlier call on this thread don't carry over to this
        // typeface.
        paint.setFontVariationSettings(null);
        paint.setTypeface(typeface);
        Flow density = access1000.asInterface(context);
        // The adjustment is read only on API 31 and above; Integer.MAX_VALUE is treated as
        // undefined and gives 0.
        int systemFontWeightAdjustment = (context == null || Build.VERSION.SDK_INT < 31 || context.getResources().getConfiguration().fontWeightAdjustment == Integer.MAX_VALUE) ? 0 : context.getResources().getConfiguration().fontWeightAdjustment;
        if (systemFontWeightAdjustment == 0) {
            str = VirtualLayout.onTransact(loadedFont.onTransact, null, null, null, 0, null, new getLastVerticalMeasureSpec(density), 31);
        } else {
            // Shift the weight axis by the system adjustment, or append one when the font sets none
            List<getHorizontalChainStyle.onTransact> variations = loadedFont.onTransact;
            int size = ((Collection) variations).size();
            str = "";
            boolean hasWeight = false;
            for (int i = 0; i < size; i++) {
                getHorizontalChainStyle.onTransact variation = variations.get(i);
                float value;
                if (accessgetBookshelfViewModel.onTransact((Object) variation.e1(), (Object) "wght")) {
                    // The shifted weight is passed to the helper together with the bounds 1 and
                    // 1000; for example, weight 700 with adjustment 300 gives 1000.
                    value = BookshelfAllBooksFragmentDirectionsCompanion.asInterface(variation.onTransact() + systemFontWeightAdjustment, 1.0f, 1000.0f);
                    hasWeight = true;
                } else {
                    value = variation.onTransact();
                }
                if (i != 0) {
                    str = new StringBuilder().append(str).append(',').toString();
                }
                // Each entry is formatted as a quoted tag, a space and the value, for example
                // 'wdth' 75.0, with commas between entries.
                str = new StringBuilder().append(str).append('\'').append(variation.e1()).append("' ").append(value).toString();
            }
            if (!hasWeight) {
                // Starts from 400 as the base weight; for example, an adjustment of 100 appends
                // 'wght' 500.0.
                float weight = BookshelfAllBooksFragmentDirectionsCompanion.asInterface(systemFontWeightAdjustment + 400.0f, 1.0f, 1000.0f);
                // The list is non-empty here because the empty case returned early, so a comma
                // always separates the appended weight.
                if (!((Collection) loadedFont.onTransact).isEmpty()) {
                    str = new StringBuilder().append(str).append(',').toString();
                }
                str = new StringBuilder().append(str).append("'wght' ").append(weight).toString();
            }
        }
        paint.setFontVariationSettings(str);
        // Returns the Paint's typeface, which setFontVariationSettings may have replaced with a
        // varied instance.
        return paint.getTypeface();
    }
}
