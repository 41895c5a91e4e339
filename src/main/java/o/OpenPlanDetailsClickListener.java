/*
 * Click listener that ignores the clicked view and calls PlanDetailsHost.openPlanDetails with the
 * host captured at construction.
 */
package o;

import android.view.View;

public final class OpenPlanDetailsClickListener implements View.OnClickListener
{
    private PlanDetailsHost host;
    
    public OpenPlanDetailsClickListener(final PlanDetailsHost host) {
        this.host = host;
    }
    
    @Override
    public final void onClick(final View view) {
        PlanDetailsHost.openPlanDetails(this.host);
    }
}
