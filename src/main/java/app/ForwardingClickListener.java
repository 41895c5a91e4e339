/*
 * Forwards every click to ClickTarget.handleClick with the target given at construction, ignoring
 * which view fired.
 */
package app;

import android.view.View;

public final class ForwardingClickListener implements View.OnClickListener {
    private ClickTarget target;

    public ForwardingClickListener(ClickTarget target) {
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickTarget.handleClick(this.target);
    }
}
