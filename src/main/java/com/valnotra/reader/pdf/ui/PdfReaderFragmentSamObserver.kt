/*
 * Adapts a Kotlin function to a LiveData Observer, passing each value to it. Equality and hash
 * rest on the wrapped function, so two adapters of one function count as the same observer when
 * removing it.
 */
package com.valnotra.reader.pdf.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PdfReaderFragmentSamObserver(private val function: Function1<Any?, Unit>) :
    androidx.lifecycle.Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override val functionDelegate: Function<*>
        get() = function
}
