/*
 * Makes a view clickable so that each click sends the stored position and action to
 * getItemPosition.asBinder.getDefaultImpl.
 */
package o;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    private getItemPosition position;
    private getItemPosition.asBinder action;

    public ActionClickListener(getItemPosition position, getItemPosition.asBinder action) {
        this.position = position;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The static handler gets the same two objects on every click, because the constructor
        // fixed them.
        getItemPosition.asBinder.getDefaultImpl(position, action);
    }
}
