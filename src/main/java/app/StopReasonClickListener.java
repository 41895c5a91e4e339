/*
 * Sends each click to StopReason.handleClick with the instance given at construction; the clicked
 * view is not used.
 */
package app;

import android.view.View;

public final class StopReasonClickListener implements View.OnClickListener {
    private StopReason stopReason;

    public StopReasonClickListener(StopReason stopReason) {
        this.stopReason = stopReason;
    }

    @Override
    public final void onClick(View view) {
        StopReason.handleClick(this.stopReason);
    }
}
