/*
 * Looks up the item's data source into the shared Ref; throws if holder.item is null.
 */
package o

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class HolderSuspendLambda(
    private val transact: Ref.ObjectRef<AudioSource?>,
    private val holder: ChildViewHolderState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        transact.element = holder.repository.getDataSource(holder.item!!)
    }
}
