/*
 * Recycler view whose touch handling depends on the e-ink mode. When the mode is OFF, interception
 * and touch handling follow the normal recycler view behaviour. In any other mode, events go to a
 * GestureDetector driven by a vertical SwipeGestureListener. That detector decides interception,
 * and move events are consumed so the list itself does not scroll. The constructor registers a
 * TurnPageTouchListener that forwards each touch to handleTouch. setOnMoveEventInterceptListener
 * shares one listener between this view and the gesture listener.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valnotra.common.model.EinkOptimizationMode;
import com.valnotra.reader.bookshelf.Axis;
import com.valnotra.reader.bookshelf.OnMoveEventInterceptListener;

import kotlin.jvm.internal.Intrinsics;
import o.SwipeGestureListener;

public final class TurnPageScrollRecyclerView extends EpoxyRecyclerView {
    private GestureDetector gestureDetector;
    private final SwipeGestureListener gestureListener;
    /**
     * Starts from a default configuration until setEinkConfiguration replaces it. Replacing it
     * takes effect on the next touch event, because the mode is read on every event.
     */
    private EinkConfiguration einkConfiguration = new EinkConfiguration((byte) 0);
    private OnMoveEventInterceptListener onMoveEventInterceptListener;

    public TurnPageScrollRecyclerView(Context context, AttributeSet set) {
        super(context, set);
        Intrinsics.checkNotNullParameter(context, "");
        this.gestureListener = new SwipeGestureListener(Axis.VERTICAL);
        this.gestureDetector = new GestureDetector(context, this.gestureListener);
        // Routes every touch to handleTouch, where the mode check happens.
        setOnTouchListener(new TurnPageTouchListener(this));
    }

    public final void setEinkConfiguration(EinkConfiguration einkConfiguration) {
        Intrinsics.checkNotNullParameter(einkConfiguration, "");
        this.einkConfiguration = einkConfiguration;
    }

    public final void setOnMoveEventInterceptListener(OnMoveEventInterceptListener onMoveEventInterceptListener) {
        this.onMoveEventInterceptListener = onMoveEventInterceptListener;
        // The gesture listener receives the detector's callbacks, so the listener must be stored
        // there to see swipes.
        this.gestureListener.onMoveEventInterceptListener = onMoveEventInterceptListener;
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "");
        // The mode is compared with OFF on each event, so a configuration change applies from the
        // next touch.
        if (EinkOptimizationMode.OFF == this.einkConfiguration.einkOptimizationMode) {
            return super.onInterceptTouchEvent(event);
        }
        // In e-ink mode, interception is whatever the detector returns for this event.
        return this.gestureDetector.onTouchEvent(event);
    }

    // Consumes move events while e-ink optimization is active
    public static boolean handleTouch(TurnPageScrollRecyclerView turnPageScrollRecyclerView, MotionEvent motionEvent) {
        if (EinkOptimizationMode.OFF != turnPageScrollRecyclerView.einkConfiguration.einkOptimizationMode) {
            turnPageScrollRecyclerView.gestureDetector.onTouchEvent(motionEvent);
            // Only moves are consumed, so down and up still reach the list.
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                return true;
            }
        }
        return false;
    }
}
