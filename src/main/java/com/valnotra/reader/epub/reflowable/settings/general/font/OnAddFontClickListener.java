/*
 * Callback with no arguments, run when adding a font is requested.
 */
package com.valnotra.reader.epub.reflowable.settings.general.font;

public interface OnAddFontClickListener {
    void onAddFontClicked();
}
