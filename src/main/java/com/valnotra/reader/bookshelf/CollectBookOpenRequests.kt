/*
 * Routes book open requests from the upload view model to a BookOpenCollector for this fragment.
 */
package com.valnotra.reader.bookshelf

suspend fun BookshelfFragment.collectBookOpenRequests() {
    bookUploadViewModel.bookOpenRequested.collect(BookOpenCollector(this))
}
