/*
 * Adapts a ClickTarget to Android's click listener, so every click on a view it is attached to
 * calls ClickTarget.handleClick with the stored target.
 */
package app;

import android.view.View;

public final class ClickTargetListener implements View.OnClickListener {
    private ClickTarget target;

    public ClickTargetListener(ClickTarget clickTarget) {
        this.target = clickTarget;
    }

    @Override
    public final void onClick(View view) {
        ClickTarget.handleClick(this.target);
    }
}
