/*
 * A NestedScrollView that damps flings, can ignore programmatic scrolling, and reports when
 * scrolling has settled. The skipScroll flag, set by callers or briefly around focus changes,
 * makes scrollTo do nothing. waitForScrollEnd polls the scroll offset once per frame until it
 * stops changing.
 */
package com.valnotra.reader.epub.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EpubVerticalScrollView extends NestedScrollView {

    private static final float FLING_COEFFICIENT = 0.5F;
    public static final Companion Companion = new Companion(null);

    private boolean skipScroll;

    public EpubVerticalScrollView(Context context) {
        this(context, null);
    }

    public EpubVerticalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EpubVerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final boolean getSkipScroll() {
        return skipScroll;
    }

    public final void setSkipScroll(boolean skipScroll) {
        this.skipScroll = skipScroll;
    }

    @Override
    public final void fling(int velocityY) {
        // Velocity is halved before the fling starts, so 3000 px/s becomes 1500.
        super.fling((int) (velocityY * FLING_COEFFICIENT));
    }

    @Override
    public final void scrollTo(int x, int y) {
        if (skipScroll) return;
        super.scrollTo(x, y);
    }

    @Override
    public final void requestChildFocus(View child, View focused) {
        // Ignores any scrollTo reached while the focus change is handled, so focusing a child does
        // not move the view; the flag is cleared afterwards even if it was set before.
        skipScroll = true;
        super.requestChildFocus(child, focused);
        skipScroll = false;
    }

    public final void waitForScrollEnd(Function0<Unit> onScrollEnd) {
        Choreographer choreographer = Choreographer.getInstance();
        WeakReference<EpubVerticalScrollView> scrollViewRef = new WeakReference<>(this);

        Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {

            // Captured when the callback is created, so if the view is already still, the first
            // frame fires onScrollEnd.
            private int lastScrollY = EpubVerticalScrollView.this.getScrollY();

            @Override
            public void doFrame(long nanos) {
                EpubVerticalScrollView scrollView = scrollViewRef.get();
                // The weak reference lets the view be collected; once it is, polling stops without
                // calling onScrollEnd.
                if (scrollView == null) return;
                int currentScrollY = scrollView.getScrollY();

                // Equal offsets on two checks count as the end: starting at 100 and reading 140,
                // 160, 160 fires on the third frame.
                if (currentScrollY == lastScrollY) {
                    onScrollEnd.invoke();
                } else {
                    lastScrollY = currentScrollY;
                    choreographer.postFrameCallback(this);
                }
            }
        };

        choreographer.postFrameCallback(frameCallback);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
