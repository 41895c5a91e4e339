/*
 * Click listener that keeps a screen and its params and passes both to the static
 * matchIds.asBinder on every click, ignoring the clicked view.
 */
package o;

import android.view.View;

public final class notifyFromTransition implements View.OnClickListener {
    private matchIds screen;
    private setParallaxDistance params;

    public notifyFromTransition(matchIds screen, setParallaxDistance params) {
        this.screen = screen;
        this.params = params;
    }

    @Override
    public final void onClick(View view) {
        matchIds.asBinder(this.screen, this.params);
    }
}
