package com.valnotra.reader.ui.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.valnotra.reader.ui.common.R;

import o.HelperWidget;
import o.getDuration;

public final class TurnPageKt {
    // Maps the horizontal drag distance, as a share of the screen width, to a page turn direction;
    // returns null when it lies between the start and end thresholds.
    public static final HelperWidget pageTurnModeIfExists(float dxOfAction, Context context, boolean isForward) {
        getDuration.e1(context, "");
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Sign is dropped, so left and right drags compare alike; 270 px on a 1080 px wide screen
        // gives 0.25.
        float abs = Math.abs((dxOfAction / displayMetrics.widthPixels));
        Resources resources = context.getResources();
        getDuration.onTransact(resources, "");
        TypedValue typedValue = new TypedValue();
        // getFloat reads the raw value, so this dimen must be stored as a plain float, not a unit
        // dimension.
        resources.getValue(R.dimen.turn_page_percent_start, typedValue, true);
        // Inclusive bound, checked before the end threshold, so it wins if the two overlap.
        if (abs <= typedValue.getFloat()) {
            return isForward ? HelperWidget.END : HelperWidget.START;
        }
        Resources resources2 = context.getResources();
        getDuration.onTransact(resources2, "");
        TypedValue typedValue2 = new TypedValue();
        resources2.getValue(R.dimen.turn_page_percent_end, typedValue2, true);
        if (abs >= typedValue2.getFloat()) {
            return isForward ? HelperWidget.START : HelperWidget.END;
        }
        return null;
    }
}
