/*
 * Function object that builds a BookshelfBookUploadViewModel on each call. It derives a value from
 * the activity with findUpdatedBookByUploadId.asBinder, then passes it to
 * addUpdatedBook.onTransact together with the store owner, the view model class and two nulls.
 */
package com.valnotra.reader.articles

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStoreOwner
import com.valnotra.reader.bookshelf.upload.BookshelfBookUploadViewModel
import o.addUpdatedBook
import o.findUpdatedBookByUploadId

internal class BookUploadViewModelProducer(
    private val owner: ViewModelStoreOwner,
    private val activity: ComponentActivity,
) : () -> BookshelfBookUploadViewModel {
    override fun invoke(): BookshelfBookUploadViewModel {
        // The activity is read only here, at invocation time, and not at construction.
        val scope = findUpdatedBookByUploadId.asBinder(activity)
        return addUpdatedBook.onTransact(
            owner,
            BookshelfBookUploadViewModel::class,
            null,
            null,
            scope,
        )
    }
}
