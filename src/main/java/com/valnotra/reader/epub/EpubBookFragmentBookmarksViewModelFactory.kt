package com.valnotra.reader.epub

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.valnotra.reader.epub.ui.bookmarks.EpubBookmarksViewModel
import o.accessgetBookRepositoryp
import o.addUpdatedBook
import o.findUpdatedBookByUploadId

class EpubBookFragmentBookmarksViewModelFactory(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: accessgetBookRepositoryp?,
    private val parameters: (() -> Any?)?,
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    /**
     * Store owner comes from owner() while the scope comes from [fragment]; the two need not
     * match.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Runs on every call and before the scope lookup, so an exception here skips asBinder.
        val storeOwner = owner()
        val scope = findUpdatedBookByUploadId.asBinder(fragment)
        return addUpdatedBook.onTransact(storeOwner, EpubBookmarksViewModel::class, qualifier, parameters, scope)
    }
}
