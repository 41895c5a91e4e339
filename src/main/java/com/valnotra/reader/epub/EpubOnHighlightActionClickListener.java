/*
 * Callback that receives the selected EPUB text when a highlight action is clicked.
 */
package com.valnotra.reader.epub;

import com.valnotra.reader.epub.core.EpubSelectedText;

public interface EpubOnHighlightActionClickListener {
    void onHighlightActionClick(EpubSelectedText epubSelectedText);
}
