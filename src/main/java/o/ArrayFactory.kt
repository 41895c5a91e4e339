/*
 * Supplies FlowCombiner with a fresh array that holds one null slot for each combined flow.
 */
package o

import kotlinx.coroutines.flow.Flow

class ArrayFactory(
    private val flows: Array<Flow<ConditionState>>,
) : () -> Array<ConditionState?> {
    override fun invoke(): Array<ConditionState?> = arrayOfNulls(flows.size)
}
