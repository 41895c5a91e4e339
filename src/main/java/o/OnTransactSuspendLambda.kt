/*
 * Returns a per-button suspending handler that launches the dispatcher's transact job, then
 * attaches follow-up blocks chosen by what readKey returns.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal inline fun CoroutineScope.OnTransactSuspendLambda(
  noinline block: suspend (TransactHost, Packed) -> Unit,
  rawRef: ((Packed) -> Unit)?,
  dispatcher: TransactCallback,
): suspend (VoiceButton) -> Unit = { voiceBtn ->
  val job =
    launch(
      start = transactStart(),
      block = OnTransactDispatchCallback(dispatcher),
    )
  val pack = transact(
    button = voiceBtn,
  )
  pack.prepare()
  // The block only runs when it is not the default one
  if (block != defaultBlock()) {
    attach(
      parent = this,
      child = job,
      block = OnTransactSuspendCallback(block, dispatcher, pack)
    )
  }
  val raw = readKey(voiceBtn)
  if (raw == null) {
    // No key for this button, so the onNoResult block is attached to the job.
    attach(
      parent = this,
      child = job,
      block = OnTransactNullCallback(dispatcher),
    )
  } else {
    // Key found: prepare it, attach onResult, then hand its packed value to rawRef if one was
    // given.
    raw.prepare()
    attach(
      parent = this,
      child = job,
      block = OnTransactSuccessCallback(dispatcher),
    )
    rawRef?.invoke(raw.packed())
  }
}
