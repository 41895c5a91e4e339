/*
 * Runs against a range snapshot for one node and compares each axis's current value with its
 * stored old value. When either axis moved, it refreshes the screen bounds of the primary and
 * secondary node infos, invalidates the host view, records the ranges under the node's virtual id
 * and refreshes that node's subtree. It then stores the current values as the new old values, so
 * each run measures movement since the previous one.
 */
package app

import kotlin.jvm.internal.Lambda

internal class NodeAccessibilityDelegateRangeUpdate(
    private val ranges: RangeSnapshot,
    private val state: NodeAccessibilityDelegate,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val horizontalRange = ranges.horizontalRange
        val verticalRange = ranges.verticalRange
        val oldHorizontalValue = ranges.oldHorizontalValue
        val oldVerticalValue = ranges.oldVerticalValue
        // A missing range or a missing previous value counts as no movement; for example, an old
        // value of 10f and a current value of 25f give a delta of 15f.
        val horizontalDelta: Float =
            if (horizontalRange != null && oldHorizontalValue != null) {
                horizontalRange.currentValue().invoke() - oldHorizontalValue
            } else {
                0.0f
            }
        val verticalDelta: Float =
            if (verticalRange != null && oldVerticalValue != null) {
                verticalRange.currentValue().invoke() - oldVerticalValue
            } else {
                0.0f
            }
        // This is an exact float comparison, so any nonzero change, however small, triggers the
        // refresh.
        if (horizontalDelta != 0.0f || verticalDelta != 0.0f) {
            val virtualId = NodeAccessibilityDelegate.virtualIdOf(state, ranges.nodeId)
            val primaryEntry = NodeAccessibilityDelegate.currentNodes(state)
                .get(NodeAccessibilityDelegate.primaryNodeId(state))
            if (primaryEntry != null) {
                // An IllegalStateException from computing or setting the bounds is caught so that
                // the secondary node, the invalidation and the range recording still run.
                try {
                    NodeAccessibilityDelegate.primaryNodeInfo(state)
                        ?.setBoundsInScreen(NodeAccessibilityDelegate.boundsOf(state, primaryEntry))
                } catch (e: IllegalStateException) {
                    // the node info is left unchanged
                }
            }
            val secondaryEntry = NodeAccessibilityDelegate.currentNodes(state)
                .get(NodeAccessibilityDelegate.secondaryNodeId(state))
            if (secondaryEntry != null) {
                try {
                    NodeAccessibilityDelegate.secondaryNodeInfo(state)
                        ?.setBoundsInScreen(NodeAccessibilityDelegate.boundsOf(state, secondaryEntry))
                } catch (e: IllegalStateException) {
                    // the node info is left unchanged
                }
            }
            state.hostView().invalidate()
            // The lookup uses the virtual id, not the raw nodeId; if the entry, its info or its
            // UiNode is absent, no ranges are recorded and no subtree refresh happens.
            val updatedEntry = NodeAccessibilityDelegate.currentNodes(state).get(virtualId)
            if (updatedEntry != null) {
                val info = updatedEntry.nodeInfo()
                if (info != null) {
                    val node = info.uiNode()
                    if (node != null) {
                        if (horizontalRange != null) {
                            val table = NodeAccessibilityDelegate.horizontalRanges(state)
                            // findInsertIndex gives the slot for virtualId, and the same index is
                            // written in both keys and values, so this adds or replaces the range
                            // stored for that id.
                            val index = table.findInsertIndex(virtualId)
                            table.keys[index] = virtualId
                            table.values[index] = horizontalRange
                        }
                        if (verticalRange != null) {
                            val table = NodeAccessibilityDelegate.verticalRanges(state)
                            val index = table.findInsertIndex(virtualId)
                            table.keys[index] = virtualId
                            table.values[index] = verticalRange
                        }
                        NodeAccessibilityDelegate.refreshSubtree(state, node)
                    }
                }
            }
        }
        // Keeps the current values for the next comparison.
        if (horizontalRange != null) {
            ranges.oldHorizontalValue = horizontalRange.currentValue().invoke()
        }
        if (verticalRange != null) {
            ranges.oldVerticalValue = verticalRange.currentValue().invoke()
        }
    }
}
