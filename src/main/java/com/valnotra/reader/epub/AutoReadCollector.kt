/*
 * Copies each book list state's auto-read flag onto the fragment.
 */
package com.valnotra.reader.epub

import o.BookListState

internal suspend fun EpubBookFragment.collectAutoRead(bookListState: BookListState) {
    autoReadEnabled = bookListState.isAutoReadEnabled()
}
