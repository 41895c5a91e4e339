package o

import kotlinx.coroutines.flow.FlowCollector

class ThresholdEmitter(
    private val collector: FlowCollector<ScrollOffset>,
    private val owner: PageLoader,
) : FlowCollector<ScrollOffset> {
    // Passes on only offsets that went past the configured distance.
    override suspend fun emit(value: ScrollOffset) {
        // Offsets are negated and compared strictly: dx -30 passes distance 20, dx -20 does not.
        if (-value.dx > owner.settings.thresholdDistance || -value.dy > owner.settings.thresholdDistance) {
            collector.emit(value)
        }
    }
}
