/*
 * Callback that receives the name of the font family to delete.
 */
package com.valnotra.reader.epub.reflowable.settings.general.font;

public interface OnDeleteFontFamilyClickListener {
    void onDeleteFontFamily(String fontFamily);
}
