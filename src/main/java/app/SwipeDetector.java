/*
 * Turns fling gestures into swipe callbacks along the enabled axes. The constructor takes the
 * default axes and builds a GestureDetector whose listener handles every gesture event. Only
 * onFling has an effect: unless disabled, it picks the axis with the larger velocity magnitude and
 * passes a positive or negative direction to the callback.
 */
package app;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.Unit;

public final class SwipeDetector {
    /**
     * Receives each recognised swipe direction; stored narrowed from the wildcard type the
     * constructor accepts.
     */
    final Callback<SwipeDirection, Unit> onSwipe;
    /**
     * Axis set checked on each fling; it starts as the default axes.
     */
    int axes;
    /**
     * While true, flings are swallowed without reaching the callback.
     */
    boolean disabled;
    final GestureDetector gestureDetector;

    public SwipeDetector(Context context, Callback<? super SwipeDirection, Unit> onSwipe) {
        this.onSwipe = (Callback<SwipeDirection, Unit>) onSwipe;
        SwipeAxes.Companion companion = SwipeAxes.Companion;
        this.axes = SwipeAxes.defaultAxes();
        GestureDetector.OnGestureListener listener = new GestureDetector.OnGestureListener() {
            @Override // android.view.GestureDetector.OnGestureListener
            public final void onLongPress(MotionEvent motionEvent) {
            }

            @Override // android.view.GestureDetector.OnGestureListener
            public final void onShowPress(MotionEvent motionEvent) {
            }

            @Override // android.view.GestureDetector.OnGestureListener
            public final boolean onSingleTapUp(MotionEvent motionEvent) {
                return true;
            }

            // Returning true reports each event as consumed to whatever feeds the detector.
            @Override // android.view.GestureDetector.OnGestureListener
            public final boolean onDown(MotionEvent motionEvent) {
                return true;
            }

            @Override // android.view.GestureDetector.OnGestureListener
            public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
                return true;
            }

            @Override // android.view.GestureDetector.OnGestureListener
            public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
                if (SwipeDetector.this.disabled) {
                    return true;
                }
                // Only the dominant axis counts; the sign of its velocity picks the direction
                int i = SwipeDetector.this.axes;
                SwipeAxes.Companion companion2 = SwipeAxes.Companion;
                if (SwipeAxes.contains(i, SwipeAxes.horizontal()) && Math.abs(f) > Math.abs(f2)) {
                    if (Math.abs(f) > Math.abs(f2)) {
                        SwipeDetector.this.onSwipe.invoke(SwipeDirection.box(f > 0.0f ? SwipeDirection.positive() : SwipeDirection.negative()));
                    }
                } else {
                    // Reached when horizontal is off or not dominant; a vertically dominant fling
                    // counts only if vertical is enabled.
                    int i2 = SwipeDetector.this.axes;
                    SwipeAxes.Companion companion3 = SwipeAxes.Companion;
                    if (SwipeAxes.contains(i2, SwipeAxes.vertical()) && Math.abs(f2) > Math.abs(f)) {
                        SwipeDetector.this.onSwipe.invoke(SwipeDirection.box(f2 > 0.0f ? SwipeDirection.positive() : SwipeDirection.negative()));
                    }
                }
                return true;
            }
        };
        this.gestureDetector = new GestureDetector(context, listener);
    }
}
