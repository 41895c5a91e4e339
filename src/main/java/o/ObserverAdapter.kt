/*
 * Wraps a lambda as a LiveData Observer. Equality and hash follow the lambda, so two adapters
 * around the same lambda count as one observer.
 */
package o

import androidx.lifecycle.Observer

internal class ObserverAdapter<T>(
    private val callback: (T) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        callback(value)
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is ObserverAdapter<*> && callback == other.callback
    }
}
