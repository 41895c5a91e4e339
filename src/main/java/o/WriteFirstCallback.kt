/*
 * Wraps the dispatcher's onResult call as a suspending coroutine-scope block.
 */
package o

import kotlinx.coroutines.CoroutineScope

internal inline fun WriteFirstCallback(
  dispatcher: TransactCallback,
): suspend CoroutineScope.() -> Unit = {
  dispatcher.onResult()
}
