package com.valnotra.common.base;

/**
 * The home screen's toolbar menu icon: screens opened from the drawer call it from their toolbar's
 * navigation button.
 */
public interface OnMenuIconClickListener {
    void onMenuIconClicked();
}
