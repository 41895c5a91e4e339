/*
 * Same steps as the BookshelfBookUploadViewModel producer, except that the class requested from
 * addUpdatedBook.onTransact is SaveArticleViewModel. The owner and activity are stored at
 * construction and used only when the function is invoked.
 */
package com.valnotra.reader.articles

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStoreOwner
import o.SaveArticleViewModel
import o.addUpdatedBook
import o.findUpdatedBookByUploadId

internal class BookUploadViewModelProducerAlt(
    private val owner: ViewModelStoreOwner,
    private val activity: ComponentActivity,
) : () -> SaveArticleViewModel {
    override fun invoke(): SaveArticleViewModel {
        val scope = findUpdatedBookByUploadId.asBinder(activity)
        return addUpdatedBook.onTransact(
            owner,
            SaveArticleViewModel::class,
            null,
            null,
            scope,
        )
    }
}
