/*
 * Turns touch drags into a 2D position. onTouch feeds events to a GestureDetector, and onDown
 * records the starting point. Each onScroll divides the finger delta by scrollScale and rotates it
 * by the current angle. The step is added to position, whose y is clamped to [-45, 45], and
 * position is passed to the callback. Single taps go to the callback's onTap, and orientation
 * changes only replace the angle used by later scrolls.
 */
package o;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class ScrollFeedbackProviderCompatScrollFeedbackProviderApi35Impl extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, OnReceiveContentListener.Listener {
    private final ScrollCallback callback;
    private final GestureDetector gestureDetector;
    private final PointF lastPoint = new PointF();
    private final PointF position = new PointF();
    /**
     * Volatile, so an angle written by onOrientationChange is seen when scrolls are processed; it
     * starts at pi.
     */
    private volatile float rotation;
    private final float scrollScale;

    public interface ScrollCallback {
        void onScrolled(PointF pointF);

        default boolean onTap() {
            return false;
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        this.lastPoint.set(motionEvent.getX(), motionEvent.getY());
        // Returning true marks the down event as handled, so onTouch returns true and the view
        // keeps delivering the rest of the gesture.
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        float x = (motionEvent2.getX() - this.lastPoint.x) / this.scrollScale;
        float y = (motionEvent2.getY() - this.lastPoint.y) / this.scrollScale;
        this.lastPoint.set(motionEvent2.getX(), motionEvent2.getY());
        double d = this.rotation;
        float cos = (float) Math.cos(d);
        float sin = (float) Math.sin(d);
        PointF pointF = this.position;
        // With the initial angle of pi, cos is -1 and sin is about 0. A 50-pixel drag right (x =
        // 2) therefore adds 2 to position.x, and a 50-pixel drag down (y = 2) subtracts 2 from
        // position.y.
        pointF.x -= (cos * x) - (sin * y);
        pointF.y += (sin * x) + (cos * y);
        pointF.y = Math.max(-45.0f, Math.min(45.0f, pointF.y));
        this.callback.onScrolled(this.position);
        return true;
    }

    public ScrollFeedbackProviderCompatScrollFeedbackProviderApi35Impl(Context context, ScrollCallback scrollCallback) {
        this.callback = scrollCallback;
        this.scrollScale = 25.0f;
        this.gestureDetector = new GestureDetector(context, this);
        this.rotation = 3.1415927f;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return this.callback.onTap();
    }

    @Override
    public final void onOrientationChange(float[] fArr, float f) {
        this.rotation = -f;
    }
}
