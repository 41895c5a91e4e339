/*
 * Forwards every click on the view it is attached to into ClickOwner.handleClick, passing the
 * owner given at construction.
 */
package o;

import android.view.View;

public final class AnimatorSeekListener implements View.OnClickListener {
    private ClickOwner target;

    public AnimatorSeekListener(ClickOwner target) {
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickOwner.handleClick(this.target);
    }
}
