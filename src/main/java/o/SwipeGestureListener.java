/*
 * Turns fling gestures into page-turn events. onFling ignores velocities and measures the
 * displacement from the down event to the up event. For each axis whose displacement exceeds 100
 * pixels, it notifies the optional OnMoveEventInterceptListener with the configured Axis and a
 * TurnDirection. It returns true when at least one axis passed the threshold.
 */
package o;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.valnotra.reader.bookshelf.Axis;
import com.valnotra.reader.bookshelf.OnMoveEventInterceptListener;
import com.valnotra.reader.bookshelf.TurnDirection;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Pixel distance that a fling's displacement must strictly exceed on an axis to count.
     */
    private static final int SWIPE_THRESHOLD = 100;
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * May be null. Flings are then still measured and reported as consumed, but no one is
     * notified.
     */
    public OnMoveEventInterceptListener onMoveEventInterceptListener;
    private final Axis orientation;

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public SwipeGestureListener(Axis orientation) {
        Intrinsics.checkNotNullParameter(orientation, "");
        this.orientation = orientation;
    }

    @Override // android.view.GestureDetector$SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        Intrinsics.checkNotNullParameter(motionEvent2, "");
        // Without a start event no displacement can be measured, so the fling is not consumed.
        if (motionEvent == null) {
            return false;
        }
        float y = motionEvent2.getY() - motionEvent.getY();
        float x = motionEvent2.getX() - motionEvent.getX();
        boolean z = true;
        // Strictly greater, so exactly 100 px does not count. Positive x (rightward) maps to START
        // and negative to END; for example, 150 px right gives START.
        if (Math.abs(x) > SWIPE_THRESHOLD) {
            OnMoveEventInterceptListener listener = this.onMoveEventInterceptListener;
            if (listener != null) {
                listener.onMoveEventIntercepted(this.orientation, x > 0.0f ? TurnDirection.START : TurnDirection.END);
            }
        } else {
            z = false;
        }
        // The axes are tested independently. A diagonal fling of 150 px right and 150 px down
        // fires START and then UP, and returns true.
        if (Math.abs(y) <= SWIPE_THRESHOLD) {
            return z;
        }
        OnMoveEventInterceptListener listener2 = this.onMoveEventInterceptListener;
        if (listener2 != null) {
            // Positive y (downward in screen coordinates) maps to UP, and upward maps to DOWN.
            listener2.onMoveEventIntercepted(this.orientation, y > 0.0f ? TurnDirection.UP : TurnDirection.DOWN);
        }
        return true;
    }
}
