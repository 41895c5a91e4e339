/*
 * Click listener that holds a path motion and a fade color and passes both to the static
 * getPathMotion.submitForm on each click; the view argument is not used.
 */
package o;

import android.view.View;

public final class notifyListeners implements View.OnClickListener {
    private getPathMotion asInterface;
    private setCoveredFadeColor onTransact;

    public notifyListeners(getPathMotion pathMotion, setCoveredFadeColor fadeColor) {
        this.asInterface = pathMotion;
        this.onTransact = fadeColor;
    }

    @Override
    public final void onClick(View view) {
        getPathMotion.submitForm(this.asInterface, this.onTransact);
    }
}
