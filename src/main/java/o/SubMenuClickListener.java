/*
 * Forwards each click on a sub-menu row to the sub-menu adapter's item-click handler, together
 * with the view holder captured at construction; the clicked view is not used.
 */
package o;

import android.view.View;

import com.valnotra.android.reader.menu.SubMenuAdapter;

public final class SubMenuClickListener implements View.OnClickListener
{
    private SubMenuAdapter adapter;
    private SubMenuAdapter.ViewHolder binding;
    
    public SubMenuClickListener(final SubMenuAdapter adapter, final SubMenuAdapter.ViewHolder binding) {
        super();
        this.adapter = adapter;
        this.binding = binding;
    }
    
    public final void onClick(final View view) {
        SubMenuAdapter.ViewHolder.onItemClick(this.adapter, this.binding);
    }
}
