/*
 * Lays out a horizontal list and, while equalHeights is set, makes each child as tall as the
 * tallest child measured so far. Each child is first measured at its natural height. A shorter
 * child is then re-measured to the running maximum, while a taller one raises the maximum and, if
 * one already existed, posts a relayout for the next animation frame so earlier children catch up.
 * maxHeight only grows while measuring; the adapter and item-change callbacks reset it to zero and
 * request a layout so the shared height can shrink again.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Horizontal, non-reversed list whose children can share one height. Stretching happens only while
 * equalHeights is set; otherwise measuring is the default.
 */
public final class EqualHeightsLayoutManager extends LinearLayoutManager {
    // When set, every child is stretched to the tallest height measured so far.
    public boolean equalHeights;
    // Tallest child height measured so far.
    public int maxHeight;
    /**
     * Reused by each equal-height measure to receive the child's item-decoration insets.
     */
    private final Rect tempRect;

    public EqualHeightsLayoutManager(Context context) {
        super(context, 0, false);
        Intrinsics.checkNotNullParameter(context, "");
        this.tempRect = new Rect();
    }

    @Override
    public final void measureChildWithMargins(View view, int widthUsed, int heightUsed) {
        Intrinsics.checkNotNullParameter(view, "");
        if (!this.equalHeights) {
            super.measureChildWithMargins(view, widthUsed, heightUsed);
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        Intrinsics.checkNotNullExpressionValue(layoutParams, "");
        RecyclerView.LayoutParams childParams = (RecyclerView.LayoutParams) layoutParams;
        // The left and right decoration insets count as used width, together with padding, margins
        // and widthUsed, when the width spec is derived from the list's own width and mode.
        calculateItemDecorationsForChild(view, this.tempRect);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int leftMargin = childParams.leftMargin;
        int rightMargin = childParams.rightMargin;
        int decorLeft = this.tempRect.left;
        int decorRight = this.tempRect.right;
        // Height is measured unbounded so the child reports its natural height.
        view.measure(LinearLayoutManager.getChildMeasureSpec(getWidth(), getWidthMode(), paddingLeft + paddingRight + leftMargin + rightMargin + decorLeft + decorRight + widthUsed, childParams.width, canScrollHorizontally()), LinearLayoutManager.getChildMeasureSpec(0, 0, 0, childParams.height, canScrollVertically()));
        int measuredHeight = view.getMeasuredHeight();
        int maxHeight = this.maxHeight;
        // An equal height keeps the natural measure; a shorter child is measured again with both
        // its own measured width and the shared height set as exact sizes.
        if (measuredHeight <= maxHeight) {
            if (measuredHeight < maxHeight) {
                view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(this.maxHeight, View.MeasureSpec.EXACTLY));
                return;
            }
            return;
        }
        // A taller child appeared: children laid out earlier need to be re-measured.
        if (maxHeight > 0) {
            postOnAnimation(new Runnable() {
                @Override
                public final void run() {
                    EqualHeightsLayoutManager.relayout(EqualHeightsLayoutManager.this);
                }
            });
        }
        this.maxHeight = measuredHeight;
    }

    /**
     * Target of the posted Runnable, so the layout request happens on a later frame rather than
     * inside the measure pass that found the taller child.
     */
    public static final void relayout(EqualHeightsLayoutManager equalHeightsLayoutManager) {
        equalHeightsLayoutManager.requestLayout();
    }

    @Override
    public final void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        if (this.equalHeights) {
            // Reset so the next layout recomputes the maximum from scratch; otherwise a tall item
            // that is gone or changed would keep setting the height.
            this.maxHeight = 0;
            requestLayout();
        }
    }

    @Override
    public final void onItemsChanged(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "");
        super.onItemsChanged(recyclerView);
        if (this.equalHeights) {
            // Same reset as for an adapter change.
            this.maxHeight = 0;
            requestLayout();
        }
    }

    @Override
    public final void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        Intrinsics.checkNotNullParameter(recyclerView, "");
        super.onItemsRemoved(recyclerView, positionStart, itemCount);
        if (this.equalHeights) {
            // Same reset, so a removed tall item no longer sets the height.
            this.maxHeight = 0;
            requestLayout();
        }
    }

    @Override
    public final void onItemsUpdated(RecyclerView recyclerView, int positionStart, int itemCount) {
        Intrinsics.checkNotNullParameter(recyclerView, "");
        super.onItemsUpdated(recyclerView, positionStart, itemCount);
        if (this.equalHeights) {
            // Same reset, since an updated item may now be shorter.
            this.maxHeight = 0;
            requestLayout();
        }
    }
}
