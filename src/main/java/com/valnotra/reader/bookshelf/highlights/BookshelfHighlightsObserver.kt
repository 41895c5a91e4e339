/*
 * Wraps a filters callback as a LiveData Observer, passing every value, null included, straight to
 * it.
 */
package com.valnotra.reader.bookshelf.highlights

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class BookshelfHighlightsObserver(
  private val function: (BookshelfHighlightsFilters?) -> Unit
) : Observer<BookshelfHighlightsFilters?>, FunctionAdapter {
  override val functionDelegate: Function<*>
    get() = function

  override fun onChanged(value: BookshelfHighlightsFilters?) {
    function(value)
  }

  /**
   * Equality and hash follow the wrapped function, so two wrappers of one function count as the
   * same observer; anything else is never equal.
   */
  override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter) {
    functionDelegate == other.functionDelegate
  } else {
    false
  }

  override fun hashCode(): Int = functionDelegate.hashCode()
}
