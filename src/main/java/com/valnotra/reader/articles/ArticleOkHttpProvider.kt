/*
 * Supplies an OkHttpClient on request: invoke hands the OkHttpClient class, passed through
 * onTransact, to the object asBinder returns for the stored callbacks, with two null arguments,
 * and returns the result typed as OkHttpClient.
 */
package com.valnotra.reader.articles

import android.content.ComponentCallbacks

import o.BookListUiConfig
import o.BookshelfAllBooksFragmentExternalSyntheticLambda0
import o.accessgetBookRepositoryp
import o.accessgetBookshelfp
import o.findUpdatedBookByUploadId

import okhttp3.OkHttpClient

class ArticleOkHttpProvider(
    private val callbacks: ComponentCallbacks,
) : accessgetBookshelfp(0), BookListUiConfig<OkHttpClient> {
    private val qualifier: accessgetBookRepositoryp? = null
    private val parameters: BookListUiConfig<*>? = null

    /**
     * Nothing is cached here, so each call repeats the resolution; any reuse rests on what
     * asBinder returns.
     */
    override fun invoke(): OkHttpClient =
        findUpdatedBookByUploadId.asBinder(callbacks).asBinder(
            BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(OkHttpClient::class.java),
            null,
            null,
        )
}
