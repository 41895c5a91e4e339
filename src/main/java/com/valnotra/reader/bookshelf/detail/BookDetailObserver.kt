/*
 * Wraps a function as a LiveData Observer that forwards each value to that function, with equality
 * and hashing based on the wrapped function.
 */
package com.valnotra.reader.bookshelf.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class BookDetailObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Another wrapper around an equal function counts as equal, so removing or re-adding the
        // same observer matches correctly.
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
