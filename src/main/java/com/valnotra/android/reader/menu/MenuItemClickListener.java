package com.valnotra.android.reader.menu;

import com.valnotra.common.base.MenuItem;

/** Told which drawer menu or settings submenu item the user tapped. */
public interface MenuItemClickListener {

    void onMenuItemClicked(MenuItem menuItem);
}
