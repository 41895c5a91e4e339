/*
 * Wraps a lambda as a LiveData Observer that passes each value to it. Equality and hash follow the
 * wrapped lambda, so two wrappers around one lambda count as the same observer.
 */
package o

import androidx.lifecycle.Observer

internal class BillingPlansDialogObserver<T>(private val handler: (T) -> Unit) : Observer<T>,
	kotlin.jvm.internal.FunctionAdapter {
	override fun onChanged(it: T) {
		handler(it)
	}

	override fun equals(other: Any?): Boolean {
		return if (other !is Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter) false else
			getFunctionDelegate() == other.getFunctionDelegate()
	}

	override fun hashCode() = getFunctionDelegate().hashCode()

	override fun getFunctionDelegate(): Function<*> = handler
}
