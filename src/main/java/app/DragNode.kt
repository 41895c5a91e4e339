/*
 * Sends drag deltas from the gesture base class into a DragState, and runs callbacks when a drag
 * starts and when it stops. Each delta and the end velocity are negated when the node is mirrored,
 * then reduced to the configured axis. The start and stop callbacks run in the node's scope only
 * while attached and only if they differ from the DragAxes defaults. update swaps in new settings
 * and tells the base class whether the state, axis or mirroring changed.
 */
package app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class DragNode(
    private var holder: DragState,
    search: (InputChange) -> Boolean,
    private var anchor: DragAxis,
    enabled: Boolean,
    interactions: InteractionTracker,
    private var reversed: Boolean,
    private var offsetAction: suspend (CoroutineScope, PackedOffset) -> Unit,
    private var floatAction: suspend (CoroutineScope, Float) -> Unit,
    private var mirrored: Boolean
) : BaseDragNode(search, enabled, interactions, anchor) {

    /**
     * Takes the holder's drag lock at UserInput priority, then feeds each delta from the event
     * stream through flipY and offsetOnAxis into dragBy on the holder's scope.
     */
    override suspend fun drag(event: suspend ((GestureEvent.Delta) -> Unit) -> Unit) {
        holder.drag(InputPriority.UserInput) {
            event { b ->
                it.dragBy(
                    DragAxes.offsetOnAxis(
                        flipY(b.delta()), anchor
                    )
                )
            }
        }
    }

    override fun onStarted(position: Long) {
        if (isAttached() && offsetAction != DragAxes.defaultOffsetAction()) {
            // UNDISPATCHED runs the action at once on the current thread until its first
            // suspension.
            scope().launch(start = CoroutineStart.UNDISPATCHED) {
                offsetAction(this, PackedOffset(position))
            }
        }
    }

    override fun onStopped(source: GestureEvent.Stopped) {
        if (isAttached() && floatAction != DragAxes.defaultFloatAction()) {
            scope().launch(start = CoroutineStart.UNDISPATCHED) {
                // For example, when mirrored a velocity is scaled by -1f before being reduced to a
                // single float on the anchor axis.
                floatAction(this, DragAxes.velocityOnAxis(flipX(source.velocity()), anchor))
            }
        }
    }

    override
    fun isReversed() = reversed

    fun update(
        view: DragState,
        search: (InputChange) -> Boolean,
        anchor: DragAxis,
        enabled: Boolean,
        interactions: InteractionTracker,
        reversed: Boolean,
        offsetAction: suspend (CoroutineScope, PackedOffset) -> Unit,
        floatAction: suspend (CoroutineScope, Float) -> Unit,
        mirrored: Boolean
    ) {
        // Tells the base node whether the state, axis or direction changed
        var set = false
        if (holder != view) {
            holder = view
            set = true
        }
        if (this.anchor != anchor) {
            this.anchor = anchor
            set = true
        }
        if (this.mirrored != mirrored) {
            this.mirrored = mirrored
            set = true
        }
        // Callbacks and reversed are replaced every time and never set the change flag; only the
        // holder, axis and mirroring do.
        this.offsetAction = offsetAction
        this.floatAction = floatAction
        this.reversed = reversed
        this.updateBase(search, enabled, interactions, anchor, set)
    }

    // Negates the packed velocity when the direction is mirrored
    private fun flipX(l: Long): Long {
        return PackedVelocity.scale(l, if (mirrored) -1f else 1f)
    }
    // Negates the packed offset when the direction is mirrored
    private fun flipY(l: Long): Long {
        return PackedOffset.scale(l, if (mirrored) -1f else 1f)
    }
}
