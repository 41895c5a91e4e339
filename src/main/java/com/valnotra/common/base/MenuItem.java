/*
 * Fixed set of menu entries, each pairing a drawable resource id for its icon with a string
 * resource id for its title. The two static methods return new mutable lists holding the entries
 * of two source lists, one from getMainMenuItems and one from getAccountMenuItems, in the order
 * those lists give them.
 */
package com.valnotra.common.base;

import o.R;

public enum MenuItem {
    BOOKSHELF(R.drawable.ic_menu_bookshelf, R.string.bookshelf_title),
    REDEEM(R.drawable.ic_menu_redeem, R.string.redeem_title),
    LIBRARIES(R.drawable.ic_menu_libraries, R.string.libraries_title),
    SETTINGS(R.drawable.ic_menu_settings, R.string.settings_title),
    HELP(R.drawable.ic_menu_help, R.string.help_title),
    /**
     * LOGS reuses the settings icon, and only its title resource differs.
     */
    LOGS(R.drawable.ic_menu_settings, R.string.logs_title),
    PROFILE(R.drawable.ic_menu_profile, R.string.profile_title),
    CHANGE_PASSWORD(R.drawable.ic_menu_change_password, R.string.change_password_title),
    CONNECTIONS(R.drawable.ic_menu_connections, R.string.connections_title),
    BILLING(R.drawable.ic_menu_billing, R.string.billing_title),
    APPEARANCE(R.drawable.ic_menu_appearance, R.string.appearance_title),
    LOGOUT(R.drawable.ic_menu_logout, R.string.logout_title),
    STORE(R.drawable.ic_menu_store, R.string.store_title);

    public final int iconResId;
    public final int nameResId;

    MenuItem(int iconResId, int nameResId) {
        this.iconResId = iconResId;
        this.nameResId = nameResId;
    }

    /** A copy of the drawer's own items (o.NavigationMenuItems, the list the home screen shows). */
    public static java.util.ArrayList<MenuItem> getMainItems() {
        // Each call builds a fresh list, so callers may reorder or filter it freely.
        return new java.util.ArrayList<>(o.NavigationMenuItems.getMainMenuItems());
    }

    /** A copy of the items of the drawer's settings submenu (o.NavigationMenuItems). */
    public static java.util.ArrayList<MenuItem> getSettingsItems() {
        return new java.util.ArrayList<>(o.NavigationMenuItems.getAccountMenuItems());
    }
}
