/*
 * Forwards clicks on a View to matchIds.AudioAttributesCompatParcelizer with the stored host; the
 * clicked view itself is not passed on.
 */
package o;

import android.view.View;

public final class captureValues implements View.OnClickListener {
    private matchIds host;

    public captureValues(matchIds matchids) {
        this.host = matchids;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        matchIds.AudioAttributesCompatParcelizer(this.host);
    }
}
