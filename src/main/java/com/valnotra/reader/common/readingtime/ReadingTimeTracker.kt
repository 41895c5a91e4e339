package com.valnotra.reader.common.readingtime

/**
 * Measures the time a reader screen is in front of the user.
 */
interface ReadingTimeTracker {
    fun startReadingTimeTracking()

    fun stopReadingTimeTracking()
}
