/*
 * Waits value milliseconds, then releases whichever item the holder has at that moment; a null
 * item releases nothing.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class HolderReleaseCoroutine(
    private val value: Long,
    private val holder: ChildViewHolderState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(value)
        holder.item?.let {
            holder.repository.release(it)
        }
    }
}
