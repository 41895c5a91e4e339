/*
 * Wraps a function as a LiveData observer of paged series books, passing each new list, null
 * included, straight to that function.
 */
package com.valnotra.reader.bookshelf.series

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import kotlin.jvm.internal.FunctionAdapter

internal class SeriesObserverAdapter(
    private val function: (PagedList<SeriesBook>?) -> Unit,
) : Observer<PagedList<SeriesBook>?>, FunctionAdapter {
    override fun onChanged(value: PagedList<SeriesBook>?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        // Any lookup that compares observers with equals treats two adapters around one function
        // as the same observer.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
