/*
 * Click listener that ignores the clicked view and hands every click to `ClickHost.handleClick`
 * with its owner.
 */
package o;

import android.view.View;

public final class OwnerClickListener implements View.OnClickListener {
    private ClickHost owner;

    public OwnerClickListener(ClickHost owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickHost.handleClick(this.owner);
    }
}
