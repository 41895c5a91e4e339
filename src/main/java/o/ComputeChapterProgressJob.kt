/*
 * Computes how far a media overlay segment lies into its chapter, as the share of segment lengths
 * that come before it. It then fills the percentage and saves the position through the tracker.
 */
package o

import com.valnotra.common.model.BookPosition

internal class ComputeChapterProgressJob(
    private val nodes: MediaOverlaySegment,
    private val levelIds: List<MediaOverlaySegment>,
    private val tracker: ChapterProgressTracker,
    private val chapterIndex: Long,
) {
    suspend fun run() {
        val nodeId = nodes.id
        val resolvedNodes = levelIds.toMutableList()
        var nodesCumulativeHeight = 0.0
        for (element in resolvedNodes) {
            // Each length is end minus start, clamped at zero so reversed segments add nothing.
            var height = element.end - element.start
            if (height < 0.0) {
                height = 0.0
            }
            nodesCumulativeHeight += height
        }
        // Sum of the segments that come before the current one.
        var nodesHeightBeforeCurrentNode = 0.0
        for (element in resolvedNodes) {
            // Stops at the first segment with a matching id. If none matches, every length is
            // summed.
            if (element.id == nodes.id) {
                break
            } else {
                var deltaBounds = element.end - element.start
                if (deltaBounds < 0.0) {
                    deltaBounds = 0.0
                }
                nodesHeightBeforeCurrentNode += deltaBounds
            }
        }
        val positionPercent: Double
        // A total below 1.0 becomes 1.0 so the division never uses zero. For example, lengths 2, 3
        // and 5 with the third current give 5 / 10 = 0.5.
        if (nodesCumulativeHeight < 1.0) {
            nodesCumulativeHeight = 1.0
        }
        positionPercent = nodesHeightBeforeCurrentNode / nodesCumulativeHeight
        val bookPosition = BookPosition(
            chapterIndex = nodes.chapterIndex,
            positionInChapter = positionPercent,
            textForFindInEpub = nodeId,
        )
        tracker.updateChapterProgress(bookPosition)

        tracker.getUpdateUseCase()(chapterIndex, bookPosition)
    }
}
