/*
 * Horizontal scroll view that hides its scroll bar and reports each layout pass to an optional
 * listener. The listener runs after the superclass has placed the children, so it can read final
 * sizes and scroll ranges.
 */
package com.valnotra.reader.epub.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import java.util.HashMap;

import o.ConstructorMarker;
import o.NullChecks;

/**
 * Horizontal scroll view without a scroll bar that notifies a listener after each layout pass.
 * @see [android.widget.HorizontalScrollView] for more info
 */
public final class AppHorizontalScrollView extends HorizontalScrollView {
    private HashMap viewCache;
    /**
     * Holds at most one listener, and setting a new one replaces the old. Null means no callback
     * is made.
     */
    private OnScrollInitializedListener onScrollInitializedListener;

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The superclass layout runs first so that children are positioned before the listener is
        // notified.
        super.onLayout(changed, left, top, right, bottom);
        OnScrollInitializedListener onScrollInitializedListener = this.onScrollInitializedListener;
        if (onScrollInitializedListener != null) {
            // This fires on every layout pass, not only the first, so the listener must cope with
            // repeated calls.
            onScrollInitializedListener.onScrollInitialized();
        }
    }

    public final OnScrollInitializedListener getOnScrollInitializedListener() {
        return this.onScrollInitializedListener;
    }

    public final void setOnScrollInitializedListener(OnScrollInitializedListener onScrollInitializedListener) {
        this.onScrollInitializedListener = onScrollInitializedListener;
    }

    /**
     * The bit with value 2 in i marks the attribute set as omitted. For example, i=2 passes null
     * attributes and i=0 passes the given ones. The marker parameter only separates this signature
     * from the two-argument one.
     */
    public AppHorizontalScrollView(Context context, AttributeSet attributeSet, int i, ConstructorMarker constructorMarker) {
        this(context, (i & 2) != 0 ? (AttributeSet) null : attributeSet);
    }

    public AppHorizontalScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        NullChecks.checkNotNullParameter(context, "context");
        // The scroll bar is turned off only at construction, and later calls can turn it back on.
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * Called whenever the scroll view has been laid out.
     */
    public interface OnScrollInitializedListener {
        void onScrollInitialized();
    }

    /**
     * Clearing empties the map but keeps it allocated.
     */
    public final void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * The map is created on first use. A null lookup result is also stored, but because get then
     * returns null, that id is looked up again on the next call.
     */
    public final View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
