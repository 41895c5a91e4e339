package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Waits for the job to finish, then runs the dispatcher's suspending step.
internal inline fun WriteTwoStepCallback(
  step: Job,
  dispatcher: TransactCallback,
): suspend CoroutineScope.() -> Unit = {
  step.join()
  dispatcher.transact()
}
