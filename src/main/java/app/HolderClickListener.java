/*
 * Pairs a click target with one of its holders. On each click it passes both to the holder's
 * static click handler and ignores the clicked view.
 */
package app;

import android.view.View;

public final class HolderClickListener implements View.OnClickListener {
    private ClickTarget target;
    private ClickTarget.Holder holder;

    public HolderClickListener(ClickTarget target, ClickTarget.Holder holder) {
        this.target = target;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickTarget.Holder.handleClick(this.target, this.holder);
    }
}
