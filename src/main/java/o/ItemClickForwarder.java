/*
 * Adapter-view item listener that forwards the clicked position to DayPicker.onDaySelected for its
 * owner, ignoring the view and the row id.
 */
package o;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickForwarder implements AdapterView.OnItemClickListener {
    private DayPicker owner;

    public ItemClickForwarder(DayPicker owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        DayPicker.onDaySelected(this.owner, i);
    }
}
