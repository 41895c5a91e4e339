/*
 * Touch listener that forwards every event to TurnPageScrollRecyclerView.handleTouch for its
 * target view, returning that result as consumed or not.
 */
package app;

import android.view.MotionEvent;
import android.view.View;

public final class TurnPageTouchListener implements View.OnTouchListener {
    public final TurnPageScrollRecyclerView target;

    public TurnPageTouchListener(TurnPageScrollRecyclerView turnPageScrollRecyclerView) {
        this.target = turnPageScrollRecyclerView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return TurnPageScrollRecyclerView.handleTouch(this.target, event);
    }
}
