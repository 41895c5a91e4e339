/*
 * Builds a ViewModelProvider.Factory for BookViewModel on demand from the owner producer, the
 * optional Koin qualifier and parameters, and the fragment's Koin scope.
 */
package com.valnotra.reader.bookshelf.highlights

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.valnotra.reader.common.BookViewModel
import o.addUpdatedBook
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HighlightsViewModelFactoryProvider(
  private val owner: () -> ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
  private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // The owner producer runs only here, at invoke time, so the owner can be resolved lazily.
    val owner = owner()
    val qualifier = qualifier
    val parameters = parameters
    val scope = fragment.getKoinScope()
    // The Koin scope is read on every call, not cached, and handed to addUpdatedBook.onTransact
    // along with the other values.
    return addUpdatedBook.onTransact(owner, BookViewModel::class, qualifier, parameters, scope)
  }
}
