/*
 * Forwards an item click in an adapter view to DropdownHelper.handleItemClick with the held helper
 * and the clicked position; the view and row id are dropped.
 */
package o;

import android.view.View;
import android.widget.AdapterView;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener
{
    private DropdownHelper ids;
    
    public DropdownItemClickListener(final DropdownHelper ids) {
        this.ids = ids;
    }
    
    public final void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
        DropdownHelper.handleItemClick(this.ids, position);
    }
}
