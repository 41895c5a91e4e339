/*
 * Supplies an ArticleRepository on request: invoke converts the ArticleRepository class with
 * onTransact and passes it, plus two nulls, to the object asBinder gives for the stored callbacks,
 * returning that result as ArticleRepository.
 */
package com.valnotra.reader.articles

import android.content.ComponentCallbacks

import o.ArticleRepository
import o.BookListUiConfig
import o.BookshelfAllBooksFragmentExternalSyntheticLambda0
import o.accessgetBookRepositoryp
import o.accessgetBookshelfp
import o.findUpdatedBookByUploadId

class ArticleRepositoryProvider(
    private val callbacks: ComponentCallbacks,
) : accessgetBookshelfp(0), BookListUiConfig<ArticleRepository> {
    private val qualifier: accessgetBookRepositoryp? = null
    private val parameters: BookListUiConfig<*>? = null

    /**
     * Each call resolves again with no caching in this class, so repeated calls share an instance
     * only if asBinder's result does.
     */
    override fun invoke(): ArticleRepository =
        findUpdatedBookByUploadId.asBinder(callbacks).asBinder(
            BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(ArticleRepository::class.java),
            null,
            null,
        )
}
