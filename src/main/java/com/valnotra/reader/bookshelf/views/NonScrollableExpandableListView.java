package com.valnotra.reader.bookshelf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Expandable list that sizes itself to all its rows, for use inside another scrolling container.
 */
public final class NonScrollableExpandableListView extends ExpandableListView {
    public static final int $stable = 8;

    public NonScrollableExpandableListView(Context context) {
        this(context, (AttributeSet) null);
        Intrinsics.checkNotNullParameter(context, "");
    }

    public NonScrollableExpandableListView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "");
    }

    public NonScrollableExpandableListView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "");
    }

    /**
     * 536870911 is Integer.MAX_VALUE >> 2. It fits in the MeasureSpec size bits without touching
     * the mode bits.
     */
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with a practically unlimited AT_MOST height so every row is laid out and nothing scrolls.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
        // Copies the full measured height into the layout params, so layout params must already
        // exist, as they do once the view has a parent.
        getLayoutParams().height = getMeasuredHeight();
    }
}
