/*
 * Forwards item clicks from an AdapterView to matchIds.getDefaultImpl, passing the stored host and
 * the clicked position.
 */
package o;

import android.view.View;
import android.widget.AdapterView;

public final class captureEndValues implements AdapterView.OnItemClickListener {
    private matchIds host;

    public captureEndValues(matchIds matchids) {
        this.host = matchids;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Only the position is passed on; the clicked view and row id are ignored.
        matchIds.getDefaultImpl(this.host, i);
    }
}
