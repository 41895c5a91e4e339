/*
 * Callback that reports a bookmark together with whether it is now active.
 */
package com.valnotra.reader.pdf.ui.views;

import com.valnotra.reader.pdf.ui.models.Bookmark;

public interface BookmarkStateListener {
    void onBookmarkStateChanged(Bookmark bookmark, boolean active);
}
