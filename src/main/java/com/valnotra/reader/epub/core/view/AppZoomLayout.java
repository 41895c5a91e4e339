/*
 * Extends ZoomLayout so that, while system animations are off, a long single-finger horizontal
 * swipe against an edge is reported to a listener. updateState turns overscroll, over-pinch and
 * animation duration on or off together. onInterceptTouchEvent stores the latest intercepted
 * coordinates, and onTouchEvent measures the release point against them. Every event still goes on
 * to ZoomLayout's own handling.
 */
package com.valnotra.reader.epub.core.view;

import android.content.Context;
import android.view.MotionEvent;

import com.otaliastudios.zoom.ZoomLayout;
import com.valnotra.common.model.SystemAnimationState;

import kotlin.jvm.internal.Intrinsics;

public final class AppZoomLayout extends ZoomLayout {
    /**
     * Starts as ON, which disables edge detection until updateState sets OFF.
     */
    private SystemAnimationState animationState;
    private final OnReachedEdgeListener onReachedEdgeListener;
    private float x0;
    private float y0;

    public enum SwipeDirection {
        START,
        END
    }

    public interface OnReachedEdgeListener {
        void onReachedEdge(SwipeDirection swipeDirection);
    }

    public AppZoomLayout(Context context, OnReachedEdgeListener onReachedEdgeListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(onReachedEdgeListener, "");
        this.onReachedEdgeListener = onReachedEdgeListener;
        // Only the field is set here; overscroll, pinch and duration keep ZoomLayout's defaults
        // until updateState is called.
        this.animationState = SystemAnimationState.ON;
    }

    /**
     * A state other than ON or OFF is stored but leaves every zoom setting unchanged.
     */
    public final void updateState(SystemAnimationState animationState) {
        Intrinsics.checkNotNullParameter(animationState, "");
        this.animationState = animationState;
        if (animationState == SystemAnimationState.ON) {
            setOverScrollVertical(true);
            setOverScrollHorizontal(true);
            setOverPinchable(true);
            setAnimationDuration(280L);
        } else if (animationState == SystemAnimationState.OFF) {
            setOverScrollVertical(false);
            setOverScrollHorizontal(false);
            setOverPinchable(false);
            setAnimationDuration(0L);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "");
        // These run on every intercepted event, so x0 is the start point that onTouchEvent
        // measures from.
        this.x0 = motionEvent.getX();
        this.y0 = motionEvent.getY();
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "");
        if (this.animationState == SystemAnimationState.OFF) {
            // Multi-touch gestures such as pinches go straight to ZoomLayout and can never trigger
            // an edge report.
            if (motionEvent.getPointerCount() > 1) {
                return super.onTouchEvent(motionEvent);
            }
            // A long horizontal swipe that cannot scroll further reports the reached edge
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // The drag is measured once, on release.
                float x = motionEvent.getX() - this.x0;
                // The drag is divided by the zoom, so the threshold is in unzoomed units. At zoom
                // 2, a 500px drag gives 250, which is over 200 and reported; a 300px drag gives
                // 150 and is ignored.
                if (Math.abs(x / getZoom()) > 200.0f) {
                    // A positive drag means the finger moved right. It is reported as START only
                    // if the content cannot scroll any further toward the start (-1); a leftward
                    // drag checks the other direction (1) and reports END.
                    if (x > 0.0f) {
                        if (!canScrollHorizontally(-1)) {
                            this.onReachedEdgeListener.onReachedEdge(SwipeDirection.START);
                        }
                    } else if (!canScrollHorizontally(1)) {
                        this.onReachedEdgeListener.onReachedEdge(SwipeDirection.END);
                    }
                }
            }
        }
        // The event is always passed on, and ZoomLayout's result is what gets returned, even after
        // an edge report.
        return super.onTouchEvent(motionEvent);
    }
}
