/*
 * Adapts a Kotlin one-argument function to a lifecycle Observer, forwarding each onChanged value
 * to it.
 */
package com.valnotra.reader.epub.ui

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two observers are equal only when both are FunctionAdapters with equal delegates, so
     * wrapping one function twice gives equal observers, and hashCode hashes that same delegate to
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>) {
            return other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
