/*
 * Callback interface told of a clicked menu item and of the sub-menu hiding.
 */
package o;

public interface SubMenuHost {
    void onMenuItemClicked(com.valnotra.common.base.MenuItem menuItem);

    void onSubMenuHide();
}
