package o;

/**
 * Callback for menu item clicks and for the submenu being hidden.
 */
public interface scrollByInternal {
    void onMenuItemClicked(com.valnotra.common.base.MenuItem menuItem);

    void onSubMenuHide();
}
