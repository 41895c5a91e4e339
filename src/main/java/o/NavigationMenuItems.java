/*
 * Holds two fixed, ordered menu lists built once when the class loads: five main navigation items
 * and six account items. Both getters return the shared lists themselves, not copies.
 */
package o;

import java.util.ArrayList;

import com.valnotra.common.base.MenuItem;
import kotlin.collections.CollectionsKt;

public final class NavigationMenuItems
{
    public static final NavigationMenuItems INSTANCE;
    private static final ArrayList<MenuItem> MAIN_MENU_ITEMS;
    private static ArrayList<MenuItem> ACCOUNT_MENU_ITEMS;
    
    static {
        INSTANCE = new NavigationMenuItems();
        MAIN_MENU_ITEMS = CollectionsKt.arrayListOf(new MenuItem[] { MenuItem.BOOKSHELF, MenuItem.REDEEM, MenuItem.LIBRARIES, MenuItem.SETTINGS, MenuItem.HELP });
        NavigationMenuItems.ACCOUNT_MENU_ITEMS = CollectionsKt.arrayListOf(new MenuItem[] { MenuItem.PROFILE, MenuItem.CHANGE_PASSWORD, MenuItem.BILLING, MenuItem.CONNECTIONS, MenuItem.APPEARANCE, MenuItem.LOGOUT });
    }
    
    private NavigationMenuItems() {
        super();
    }
    
    /**
     * A change made through a returned list is seen by every later caller.
     */
    public static ArrayList<MenuItem> getMainMenuItems() {
        return MAIN_MENU_ITEMS;
    }
    
    public static ArrayList<MenuItem> getAccountMenuItems() {
        return ACCOUNT_MENU_ITEMS;
    }
}
