package com.valnotra.reader.common.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs at most one posted block per interval: a block posted while one waits replaces it, so
 * only the latest runs when the interval ends. A running block is never cancelled.
 */
class Throttler(private val scope: CoroutineScope, private val intervalMillis: Long = 1000L) {

    private var next: (suspend () -> Unit)? = null

    private var job: Job? = null

    private var lastRunAt = 0L

    fun post(block: suspend () -> Unit) {
        next = block
        if (job?.isActive == true) return
        job = scope.launch {
            while (true) {
                val wait = lastRunAt + intervalMillis - System.currentTimeMillis()
                if (wait > 0) delay(wait)
                val run = next ?: break
                next = null
                lastRunAt = System.currentTimeMillis()
                run()
            }
        }
    }
}
