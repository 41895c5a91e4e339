/*
 * Forwards each click to ClickTarget.handleClick with the target given at construction, ignoring
 * which view was clicked.
 */
package o;

import android.view.View;

public final class TargetClickListener implements View.OnClickListener {
    private ClickTarget target;

    public TargetClickListener(ClickTarget target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ClickTarget.handleClick(target);
    }
}
