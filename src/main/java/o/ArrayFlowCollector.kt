/*
 * Exposes several condition flows as one flow: FlowCombiner.combine merges them, and
 * ValidatorFlowBlock emits the first unsatisfied state, or Satisfied.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArrayFlowCollector(
    private val flows: Array<Flow<ConditionState>>
) : Flow<ConditionState> {
    override suspend fun collect(
        collector: FlowCollector<ConditionState>
    ) {
        FlowCombiner.combine(collector, flows, ArrayFactory(flows), ValidatorFlowBlock())
    }
}
