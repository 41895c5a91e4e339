/*
 * Watches one direction's scroll offsets and runs the threshold callback for each offset that
 * passes the threshold filter.
 */
package o

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectScrollThreshold(
    owner: PageLoader,
    loadDirection: LoadDirection,
) {
    val flow = owner.scrollSource.offsets(loadDirection)
    // collectLatest cancels a callback that is still running when a newer qualifying offset
    // arrives.
    ThresholdFilterFlow(flow, owner).collectLatest {
        thresholdReached(owner)
    }
}
