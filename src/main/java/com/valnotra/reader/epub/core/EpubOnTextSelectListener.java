/*
 * Callback that receives the EPUB text a user selects, as EpubSelectedText.
 */
package com.valnotra.reader.epub.core;

public interface EpubOnTextSelectListener {
    void onEpubTextSelected(EpubSelectedText epubSelectedText);
}
