package o

import kotlinx.coroutines.flow.FlowCollector

class ValidatorFlowBlock : suspend (FlowCollector<ConditionState>, Array<ConditionState>) -> Unit {

    /**
     * The earliest unsatisfied entry in array order wins; an empty array emits Satisfied.
     */
    override suspend fun invoke(collector: FlowCollector<ConditionState>, values: Array<ConditionState>) {
        // Emits the first state that is not satisfied, or the satisfied state when all are.
        collector.emit(values.firstOrNull { it != ConditionState.Satisfied } ?: ConditionState.Satisfied)
    }
}
