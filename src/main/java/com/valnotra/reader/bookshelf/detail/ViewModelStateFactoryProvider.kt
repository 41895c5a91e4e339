/*
 * Builds a ViewModelProvider.Factory for BookshelfStateViewModel when invoked, not at
 * construction.
 */
package com.valnotra.reader.bookshelf.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.valnotra.reader.bookshelf.BookshelfStateViewModel

import o.onCreateAnimator
import o.onLowMemory
import o.requireArguments

public class ViewModelStateFactoryProvider(private val owner: () -> ViewModelStoreOwner, private val qualifier: requireArguments?, private val parameters: () -> onLowMemory,private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * owner() and onCreateAnimator.DS_(fragment) run on every call, so each factory reflects the
     * owner current then; qualifier may be null and parameters is passed through as a producer.
     */
    override fun invoke(): ViewModelProvider.Factory = onLowMemory.e1(owner(), BookshelfStateViewModel::class, qualifier, parameters, onCreateAnimator.DS_(fragment))
}
