package com.valnotra.reader.epub

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.valnotra.reader.epub.ui.EpubReaderViewModel
import o.accessgetBookRepositoryp
import o.addUpdatedBook
import o.findUpdatedBookByUploadId

// Produces the factory for [EpubReaderViewModel], resolved against the scope of [fragment].
class EpubBookFragmentReaderViewModelFactory(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: accessgetBookRepositoryp?,
    private val parameters: (() -> Any?)?,
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    /**
     * Store owner and scope come from separate sources, owner() and [fragment], so they need not
     * be the same object.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Runs on every call and before the scope lookup, so an exception here skips asBinder.
        val storeOwner = owner()
        val scope = findUpdatedBookByUploadId.asBinder(fragment)
        return addUpdatedBook.onTransact(storeOwner, EpubReaderViewModel::class, qualifier, parameters, scope)
    }
}
