package com.valnotra.reader.epub.core

/**
 * Forwards a content click with its parsed coordinates to the content click listener.
 */
internal class OnContentClickedCallback(
    private val view: EpubWebView,
    private val coordinatesString: String,
): () -> Unit {
    override fun invoke() {
        // The safe call skips parsing the coordinates when no click listener is set.
        view.onContentClickListener?.onContentClicked(
            bookWebView = view,
            clickCoordinates = view.clickCoordinates(coordinatesString),
        )
    }
}
