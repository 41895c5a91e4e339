/*
 * Forwards each click on a menu row to the menu adapter's item-click handler, together with the
 * view holder captured at construction; the clicked view itself is not used.
 */
package o;

import android.view.View;

import com.valnotra.android.reader.menu.MenuAdapter;

public final class MenuClickListener implements View.OnClickListener
{
    private MenuAdapter adapter;
    private MenuAdapter.ViewHolder holder;
    
    public MenuClickListener(final MenuAdapter adapter, final MenuAdapter.ViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }
    
    public final void onClick(final View view) {
        MenuAdapter.ViewHolder.onItemClick(this.adapter, this.holder);
    }
}
