/*
 * Adapts a Kotlin function into an Observer of nullable values, forwarding each onChanged value to
 * that function; equality and hashing follow the wrapped function.
 */
package com.valnotra.reader.articles

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val search: (T?) -> Unit
) : Observer<T?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return search
    }

    override fun onChanged(o: T?) {
        search.invoke(o)
    }

    /**
     * Two wrappers around the same function instance compare equal, so looking up one observer
     * finds the other.
     */
    override fun equals(o: Any?): Boolean {
        val result =
            if (o is Observer<*> && o is FunctionAdapter) this.getFunctionDelegate() == o.getFunctionDelegate()
            else false
        return result
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
