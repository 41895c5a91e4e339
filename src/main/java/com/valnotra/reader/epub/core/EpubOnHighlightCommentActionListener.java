/*
 * Callbacks for adding a highlight comment and for showing its menu at a view.
 */
package com.valnotra.reader.epub.core;

import android.view.View;

public interface EpubOnHighlightCommentActionListener {
    void onAddHighlightComment(String comment);

    void onShowHighlightCommentMenu(View view);
}
