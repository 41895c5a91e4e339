/*
 * Subscribing pulls an activity's events from the source, keeps each holder's first book entry and
 * passes it to the current listener.
 */
package o

import android.app.Activity
import java.util.concurrent.Executor

class ItemSubscriber(
    private val dispatcher: FlowSource,
    private val executor: Executor
) {

    fun interface Listener {
        fun onEvent(entry: BookEntry)
    }

    internal var job: SubscriptionJob? = null

    /**
     * Read at each delivery, so a null listener drops entries.
     */
    internal var listener: Listener? = null

    suspend fun subscribe(activity: Activity) {
        val flow = FilteredFlow(dispatcher.observeEvents(activity), this).asSafeFlow()
        flow.collect(ItemEmitter(this))
    }
}
