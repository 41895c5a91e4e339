/*
 * Callback that tells a parent container whether its scrolling should be enabled.
 */
package com.valnotra.reader.bookshelf;

public interface OnParentScrollChangeListener {
    void onParentScrollEnablingChanged(boolean isEnabled);
}
