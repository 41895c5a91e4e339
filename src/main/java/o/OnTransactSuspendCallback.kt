/*
 * Builds a scope block calling the given block with the dispatcher and the key's packed value.
 */
package o

import kotlinx.coroutines.CoroutineScope

internal inline fun OnTransactSuspendCallback(
  noinline block: suspend (TransactHost, Packed) -> Unit,
  dispatcher: TransactCallback,
  pack: Key,
): suspend CoroutineScope.() -> Unit = {
  block(dispatcher, pack.packed())
}
