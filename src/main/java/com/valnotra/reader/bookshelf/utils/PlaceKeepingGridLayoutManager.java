/*
 * Keeps a grid's scroll place across width changes. When a layout starts at a new width with
 * children present, it records the first visible position and that child's top offset below the
 * padding, and asInterface later scrolls back to them. Only one anchor is held, and a new one is
 * recorded only after asInterface consumes the last.
 */
package com.valnotra.reader.bookshelf.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import o.animateViewIn;
import o.getContentWidth;

public final class PlaceKeepingGridLayoutManager extends GridLayoutManager {
    private int lastWidth;
    // First visible position and its top offset, captured when the width changes.
    private animateViewIn<Integer, Integer> pendingAnchor;

    public PlaceKeepingGridLayoutManager(Context context, int i) {
        super(context, i);
        getContentWidth.e1(context, "");
    }

    @Override
    public final void onLayoutChildren(RecyclerView.MediaDescriptionCompat recycler, RecyclerView.MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver state) {
        getContentWidth.e1(state, "");
        // When state.f() is true, neither the anchor nor lastWidth is touched.
        if (!state.f()) {
            if (getWidth() != this.lastWidth && getChildCount() > 0 && this.pendingAnchor == null) {
                int findFirstVisibleItemPosition = findFirstVisibleItemPosition();
                View findViewByPosition = findViewByPosition(findFirstVisibleItemPosition);
                // Example: first visible position 12, decorated top 40 and top padding 16 record
                // (12, 24). If that position has no view, nothing is recorded.
                animateViewIn<Integer, Integer> anchor = findViewByPosition == null ? null : new animateViewIn<>(Integer.valueOf(findFirstVisibleItemPosition), Integer.valueOf(getDecoratedTop(findViewByPosition) - getPaddingTop()));
                this.pendingAnchor = anchor;
            }
            this.lastWidth = getWidth();
        }
        super.onLayoutChildren(recycler, state);
    }

    public final void asInterface() {
        animateViewIn<Integer, Integer> anchor = this.pendingAnchor;
        if (anchor == null) {
            return;
        }
        int intValue = ((Number) anchor.f).intValue();
        int intValue2 = ((Number) anchor.Keep).intValue();
        // Cleared before scrolling so the anchor is applied once and the next width change can
        // record another.
        this.pendingAnchor = null;
        scrollToPositionWithOffset(intValue, intValue2);
    }
}
