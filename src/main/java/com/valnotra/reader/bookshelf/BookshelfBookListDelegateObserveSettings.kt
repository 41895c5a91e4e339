/*
 * Re-runs the search with the user's sort type, or null without settings.
 */
package com.valnotra.reader.bookshelf

internal fun BookshelfBookListDelegate.observeSettings() {
    onPerformSearch(userSettings?.booksSortType)
}
