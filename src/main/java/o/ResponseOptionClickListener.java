/*
 * On click, posts a mode 1 ScrollToPositionRunnable, so the helper's list jumps to its last item
 * once the posted task runs.
 */
package o;

import android.view.View;

import androidx.annotation.NonNull;

final class ResponseOptionClickListener implements View.OnClickListener {
    private final ScrollToBottomHelper helper;

    ResponseOptionClickListener(@NonNull final ScrollToBottomHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(final View view) {
        this.helper.recyclerView.post((Runnable)new ScrollToPositionRunnable(this.helper, 1));
    }
}
