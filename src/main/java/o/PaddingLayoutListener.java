/*
 * Keeps the recycler's bottom padding equal to the bottom bar's height. On each layout change of
 * the view this listener watches, it posts a check that runs after the current layout pass, when
 * the bar's new height is known.
 */
package o;

import android.view.View;

import androidx.annotation.NonNull;

final class PaddingLayoutListener implements View.OnLayoutChangeListener {
    private final ScrollToBottomHelper helper;
    private final BottomBarView bottomBar;

    PaddingLayoutListener(@NonNull final ScrollToBottomHelper helper, @NonNull final BottomBarView bottomBar) {
        this.helper = helper;
        this.bottomBar = bottomBar;
    }

    @Override
    public final void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        this.helper.recyclerView.post((Runnable)new Runnable() {
            @Override
            public final void run() {
                final int paddingLeft = helper.recyclerView.getPaddingLeft();
                final int paddingRight = helper.recyclerView.getPaddingRight();
                final int paddingTop = helper.recyclerView.getPaddingTop();
                final int height = bottomBar.getHeight();
                // Acts only when the height changed, so repeated layouts with the same bar height
                // neither pad again nor scroll.
                if (height != helper.recyclerView.getPaddingBottom()) {
                    helper.recyclerView.setPadding(paddingLeft, paddingTop, paddingRight, height);
                    // Moves the content by the distance the watched view's top moved; if that top
                    // went from 900 to 800, oldTop - top is 100 and the list scrolls by 100
                    // pixels.
                    helper.recyclerView.scrollBy(0, oldTop - top);
                }
            }
        });
    }
}
