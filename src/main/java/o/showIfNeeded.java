/*
 * Click listener that, on every click, passes the two objects given to its constructor to
 * ManualTurnManagerExternalSyntheticLambda2.asInterface; the clicked view is not read.
 */
package o;

import android.view.View;

public final class showIfNeeded implements View.OnClickListener {
    private prepareVerticallyIfNeededWithlambda010 first;
    private ManualTurnManagerExternalSyntheticLambda2 second;

    public showIfNeeded(prepareVerticallyIfNeededWithlambda010 first, ManualTurnManagerExternalSyntheticLambda2 uri) {
        this.first = first;
        this.second = uri;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ManualTurnManagerExternalSyntheticLambda2.asInterface(this.first, this.second);
    }
}
