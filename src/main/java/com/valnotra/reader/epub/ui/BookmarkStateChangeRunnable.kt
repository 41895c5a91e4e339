/*
 * Runs on the UI thread and makes the fragment's bookmarks match the requested checked state.
 */
package com.valnotra.reader.epub.ui

internal class BookmarkStateChangeRunnable(private val task: BookmarkStateChangeTask) : Runnable {
    override fun run() {
        // This acts only when the current state differs, so a repeated request for the same state
        // does nothing.
        if (task.fragment.containsBookmark(task.bookmark) != task.checked) {
            if (task.checked) {
                task.fragment.bookmarksViewModel.addBookmark(task.bookmark)
            } else {
                task.fragment.deleteBookmarks(task.bookmark)
            }
        }
    }
}
