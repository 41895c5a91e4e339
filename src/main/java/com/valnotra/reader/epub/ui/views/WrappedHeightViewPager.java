/*
 * Makes a ViewPager grow to the height of its tallest child instead of filling the height its
 * parent gives it. onMeasure measures every child with no height limit and then passes the largest
 * height on as an exact size. The two cache methods keep a lazily built map from view id to the
 * view found under this pager.
 */
package com.valnotra.reader.epub.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * Dynamically sized ViewPager
 */
public final class WrappedHeightViewPager extends ViewPager {

    /**
     * Created on first lookup and emptied by _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;


    public WrappedHeightViewPager(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int childCount = this.getChildCount();

        int i;
        for (i = 0; i < childCount; ++i) {
            View child = this.getChildAt(i);
            // Children get the pager's width spec but an UNSPECIFIED height, so each reports its
            // natural height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height) {
                height = h;
            }
        }

        // If there are no children or all measure 0, the parent's original height spec is kept.
        // For children of 120 and 200 pixels, the pager becomes exactly 200.
        if (height != 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    public final View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        // A miss falls back to findViewById and stores whatever it returns under the id.
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

}
