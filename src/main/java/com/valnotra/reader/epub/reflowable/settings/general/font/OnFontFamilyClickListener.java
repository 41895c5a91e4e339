/*
 * Callback that receives the name of the clicked font family.
 */
package com.valnotra.reader.epub.reflowable.settings.general.font;

public interface OnFontFamilyClickListener {
    void onFontFamilyClick(String fontFamily);
}
