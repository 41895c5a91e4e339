package com.valnotra.reader.pdf.ui.views

import com.valnotra.reader.pdf.ui.models.Bookmark
import com.valnotra.reader.pdf.ui.models.ReaderPosition

/** Told of a position picked on the navigation bar. */
interface NavigationListener {
    fun onPositionChanged(currentPosition: ReaderPosition)
}

/** Told when the navigation bar's bookmark box is checked or cleared for the current page. */
interface BookmarkStateListener {
    fun onBookmarkStateChanged(bookmark: Bookmark, isBookmarked: Boolean)
}
