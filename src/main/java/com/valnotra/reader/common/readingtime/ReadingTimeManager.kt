package com.valnotra.reader.common.readingtime

import android.os.SystemClock

/**
 * Counts the seconds between a start and the following stop and reports them to the listener.
 * A stop without a start, or a span under one second, reports nothing.
 */
class ReadingTimeManager(private val listener: OnReadingTimeTrackListener) : ReadingTimeTracker {

    interface OnReadingTimeTrackListener {
        fun onReadingTimeTracked(delta: Int)
    }

    private var startedAt: Long? = null

    override fun startReadingTimeTracking() {
        startedAt = SystemClock.elapsedRealtime()
    }

    override fun stopReadingTimeTracking() {
        val start = startedAt ?: return
        startedAt = null
        val delta = ((SystemClock.elapsedRealtime() - start) / 1000).toInt()
        if (delta > 0) listener.onReadingTimeTracked(delta)
    }
}
