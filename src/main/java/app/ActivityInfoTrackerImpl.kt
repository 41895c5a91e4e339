/*
 * Turns the backend's callback registration for an activity into a Flow: each collection registers
 * its own consumer on the main dispatcher, forwards every TrackedInfo it receives, and unregisters
 * that same consumer once collection stops.
 */
package app

import android.app.Activity

import androidx.core.util.Consumer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

class ActivityInfoTrackerImpl(
    private val items: ItemsProvider,
    private val backend: InfoBackend,
    private val adapter: InfoAdapter,
) : ActivityInfoTracker {
    override fun infoFlow(activity: Activity): Flow<TrackedInfo> {
        return callbackFlow {
            val consumer = Consumer<TrackedInfo> { info -> trySend(info) }
            backend.registerCallback(activity, Runnable::run, consumer)
            awaitClose { backend.unregisterCallback(consumer) }
        }.flowOn(Dispatchers.Main)
    }
}
