/*
 * Click listener that gives its stored setAnimationListener to the static
 * setAnimationListener.handleClick on each click and ignores the clicked view.
 */
package o;

import android.view.View;

public final class setColorSchemeResources implements View.OnClickListener {
    private setAnimationListener getDefaultImpl;

    public setColorSchemeResources(setAnimationListener setanimationlistener) {
        this.getDefaultImpl = setanimationlistener;
    }

    @Override
    public final void onClick(View view) {
        setAnimationListener.handleClick(this.getDefaultImpl);
    }
}
