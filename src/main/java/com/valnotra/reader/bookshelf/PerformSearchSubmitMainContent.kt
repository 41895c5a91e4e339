/*
 * Submits mainContentData to the home controller when present; the data must be non-null.
 */
package com.valnotra.reader.bookshelf

internal suspend fun BookshelfFragment.submitMainContent() {
    homeEpoxyController?.let { epoxyController ->
        epoxyController.submitData(mainContentData!!)
    }
}
