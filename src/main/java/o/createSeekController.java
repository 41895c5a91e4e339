/*
 * Click listener that ignores the clicked view and passes its matchIds owner to the static
 * matchIds.asInterface.
 */
package o;

import android.view.View;

public final class createSeekController implements View.OnClickListener {
    private matchIds owner;

    public createSeekController(matchIds owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        matchIds.asInterface(this.owner);
    }
}
