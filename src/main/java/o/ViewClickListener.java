/*
 * Adapts an Android click listener to a click handler: each click passes the stored handler to
 * ClickHandler.handleClick, whatever view was clicked.
 */
package o;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    private ClickHandler handler;

    public ViewClickListener(ClickHandler handler) {
        this.handler = handler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickHandler.handleClick(this.handler);
    }
}
