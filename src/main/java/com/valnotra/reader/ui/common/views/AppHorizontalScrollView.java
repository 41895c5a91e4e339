/*
 * Provides a horizontal scroller with its scroll bar hidden that calls an optional listener after
 * each layout pass. The callback runs once the superclass has positioned the child, so listener
 * code sees laid-out views.
 */
package com.valnotra.reader.ui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppHorizontalScrollView extends HorizontalScrollView {
    private OnScrollInitializedListener onScrollInitializedListener;

    public AppHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * Kotlin default-argument constructor: when bit value 2 of mask is set, attrs was omitted and
     * null is passed instead.
     */
    public AppHorizontalScrollView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public final OnScrollInitializedListener getOnScrollInitializedListener() {
        return this.onScrollInitializedListener;
    }

    public final void setOnScrollInitializedListener(OnScrollInitializedListener onScrollInitializedListener) {
        this.onScrollInitializedListener = onScrollInitializedListener;
    }

    @Override // android.widget.HorizontalScrollView, android.view.View
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Calling super first positions the child before the callback; it fires on every layout,
        // including when changed is false.
        super.onLayout(changed, left, top, right, bottom);
        // The field is read into a local once, so the null check and the call use the same
        // listener.
        OnScrollInitializedListener onScrollInitializedListener = this.onScrollInitializedListener;
        if (onScrollInitializedListener != null) {
            onScrollInitializedListener.onScrollInitialized();
        }
    }

    public interface OnScrollInitializedListener {
        void onScrollInitialized();
    }
}
