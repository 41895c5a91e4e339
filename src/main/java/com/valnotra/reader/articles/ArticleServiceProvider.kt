/*
 * Supplies an ArticleService on request: invoke passes the ArticleService class, converted by
 * onTransact, with two null arguments to the object asBinder returns for the stored callbacks, and
 * yields that result.
 */
package com.valnotra.reader.articles

import android.content.ComponentCallbacks

import o.ArticleService
import o.BookListUiConfig
import o.BookshelfAllBooksFragmentExternalSyntheticLambda0
import o.accessgetBookRepositoryp
import o.accessgetBookshelfp
import o.findUpdatedBookByUploadId

class ArticleServiceProvider(
    private val callbacks: ComponentCallbacks,
) : accessgetBookshelfp(0), BookListUiConfig<ArticleService> {
    private val qualifier: accessgetBookRepositoryp? = null
    private val parameters: BookListUiConfig<*>? = null

    /**
     * No result is cached here, so every invoke goes through the same resolution chain again.
     */
    override fun invoke(): ArticleService =
        findUpdatedBookByUploadId.asBinder(callbacks).asBinder(
            BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(ArticleService::class.java),
            null,
            null,
        )
}
