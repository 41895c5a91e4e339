/*
 * Decides whether a tracked item may proceed by checking seven controllers against their trackers'
 * current states; four of those controllers share one tracker.
 */
package o

class ConditionTracker private constructor(
    val controllers: List<ConditionController<*>>,
) {

    constructor(trackers: TrackerBundle) : this(
        listOf(
            PrimaryTrackerController(trackers.primaryTracker),
            SecondaryTrackerController(trackers.secondaryTracker),
            TertiaryTrackerController(trackers.tertiaryTracker),
            SharedPrimaryController(trackers.sharedTracker),
            SharedSecondaryController(trackers.sharedTracker),
            SharedTertiaryController(trackers.sharedTracker),
            SharedQuaternaryController(trackers.sharedTracker),
        )
    )

    /**
     * True only when no controller both applies to the item and blocks on its tracker's state; a
     * single applicable, blocking controller makes the list non-empty and the result false.
     */
    fun allConditionsMet(item: TrackedItem): Boolean {
        val list =
            controllers.filter {
                // The star-typed controllers are cast so that each can take its own tracker's
                // state without naming its type parameter.
                @Suppress("UNCHECKED_CAST")
                val controller = it as ConditionController<Any?>
                controller.appliesTo(item) && controller.blocks(controller.tracker.currentState())
            }

        if (list.isNotEmpty()) {
            // The values below are evaluated but not used further.
            Diagnostics.get()
            diagnosticTag()
            item.id
            list.joinToString { it.javaClass.simpleName }
        }

        return list.isEmpty()
    }
}
