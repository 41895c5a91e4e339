/*
 * A timer task that hands its bookmark request to the UI thread through
 * BookmarkStateChangeRunnable.
 */
package com.valnotra.reader.epub.ui

import com.valnotra.reader.epub.core.EpubBookmark
import java.util.TimerTask

internal class BookmarkStateChangeTask(
    val fragment: EpubReaderFragment,
    val bookmark: EpubBookmark,
    val checked: Boolean,
) : TimerTask() {
    override fun run() {
        // A detached fragment has a null activity, so the change is dropped.
        fragment.activity?.runOnUiThread(BookmarkStateChangeRunnable(this))
    }
}
