/*
 * Adapts a plain function into an androidx Observer that passes each changed value straight to
 * that function.
 */
package com.valnotra.reader.bookshelf

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunction<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Only objects that are both Observer and FunctionAdapter can match, so any other type is
        // unequal.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Uses the wrapped function's hash so that equal observers hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

}
