/*
 * Wraps the dispatcher's onNoResult call as a suspending coroutine-scope block.
 */
package o

import kotlinx.coroutines.CoroutineScope

internal inline fun WriteFinalCallback(
  dispatcher: TransactCallback,
): suspend CoroutineScope.() -> Unit = {
  dispatcher.onNoResult()
}
