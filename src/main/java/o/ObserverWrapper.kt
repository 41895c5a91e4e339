/*
 * Adapts a plain function to a LiveData Observer and ties equality and hashing to the wrapped
 * function, so two wrappers around one function count as the same observer.
 */
package o

import androidx.lifecycle.Observer

internal class ObserverWrapper(private val delegate: (Any?) -> Unit) : Observer<Any?>, DelegatingFunction {

    override fun onChanged(value: Any?) {
        delegate(value)
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override val functionDelegate: Function<*>
        get() = delegate

    override fun equals(other: Any?): Boolean {
        // Equality holds only for other objects that are both an Observer and a
        // DelegatingFunction; anything else, null included, gives false.
        if (other is Observer<*> && other is DelegatingFunction) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }
}
