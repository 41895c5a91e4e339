/*
 * Click listener that passes its stored stopReason to the static getStopReason.openPlanDetailsUrl
 * on each click.
 */
package o;

import android.view.View;

public final class getInputData implements View.OnClickListener {
    public getInputData(getStopReason stopReason) {
        this.stopReason = stopReason;
    }

    private getStopReason stopReason;

    @Override
    public final void onClick(View view) {
        getStopReason.openPlanDetailsUrl(stopReason);
    }
}
