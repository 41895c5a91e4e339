/*
 * Adapts a ClickTarget to an Android click listener, handing each click on the view to
 * ClickTarget.onClicked with the stored target.
 */
package o;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener
{
    private ClickTarget target;
    
    public ClickForwarder(final ClickTarget target) {
        this.target = target;
    }
    
    @Override
    public final void onClick(final View view) {
        ClickTarget.onClicked(this.target);
    }
}
