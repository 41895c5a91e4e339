package com.valnotra.reader.articles

import o.BookshelfSelectBooksContext

/**
 * Runnable over a list, context and text; running it changes none of them.
 */
class ArticleListRunnable(
    private val entries: List<*>,
    private val context: BookshelfSelectBooksContext,
    private val text: String,
) : Runnable {
    override fun run() {
        // The entries are only walked; nothing is done with each one.
        for (item in entries) {
        }
    }
}
