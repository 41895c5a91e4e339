/*
 * A click listener that, on any click of its view, calls ListController.onItemClick with the
 * controller and item given at construction.
 */
package app;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener
{
    private ListController target;
    private ListItem item;
    
    public ClickForwarder(final ListController target, final ListItem item) {
        this.target = target;
        this.item = item;
    }
    
    @Override
    public final void onClick(final View view) {
        ListController.onItemClick(target, item);
    }
}
