/*
 * Wraps the dispatcher's transact call as a suspending coroutine-scope block.
 */
package o

import kotlinx.coroutines.CoroutineScope

internal inline fun OnTransactDispatchCallback(
  dispatcher: TransactCallback,
): suspend CoroutineScope.() -> Unit = {
  dispatcher.transact()
}
