package com.valnotra.reader.epub.core

import kotlin.math.roundToInt

/**
 * EpubZoom
 *
 * Represent zoom value of epub chapter.
 * Max value is 3. Min value is 0.5. Zoom step in 0.05.
 */
data class EpubZoom(var scaleFactor: Double = ZOOM_DEFAULT_VALUE) {
    companion object {
        const val ZOOM_MIN_VALUE = 0.5
        const val ZOOM_MAX_VALUE = 3.0
        const val ZOOM_STEP = 0.05
        const val ZOOM_DEFAULT_VALUE = 1.0
    }

    /**
     * Values passed to the constructor are rounded to hundredths, so 1.234 becomes 1.23. They are
     * not clamped to the min/max range.
     */
    init {
        round()
    }

    /**
     * zoomIn
     * Zoom + one step.
     */
    fun zoomIn() {
        // Clamping makes a step past the top land exactly on the max, e.g. 2.98 + 0.05 = 3.03
        // becomes 3.0, so canZoomIn then returns false.
        val rawZoomValue = scaleFactor + ZOOM_STEP
        this.scaleFactor = if (rawZoomValue > ZOOM_MAX_VALUE)
            ZOOM_MAX_VALUE
        else
            rounded(rawZoomValue)
    }

    /**
     * zoomOut
     *
     * Zoom - one step.
     *
     */
    fun zoomOut() {
        // A step below the bottom lands exactly on the min, e.g. 0.52 - 0.05 = 0.47 becomes 0.5.
        val rawZoomValue = scaleFactor - ZOOM_STEP
        this.scaleFactor = if (rawZoomValue < ZOOM_MIN_VALUE)
            ZOOM_MIN_VALUE
        else
            rounded(rawZoomValue)
    }

    /**
     * canZoomIn
     *
     * Check if can zoom more. Return true if scaleFactor in current state is lower than max value.
     *
     * @return boolean value as Boolean
     */
    fun canZoomIn() = scaleFactor < ZOOM_MAX_VALUE

    /**
     * canZoomOut
     *
     * Check if can zoom less. Return true if scaleFactor in current state is biger than min value.
     *
     * @return boolean value as Boolean
     */
    fun canZoomOut() = scaleFactor > ZOOM_MIN_VALUE

    /**
     * round
     * Round scale factor value to two decimal places
     */
    private fun round() {
        this.scaleFactor = rounded(scaleFactor)
    }

    /**
     * rounded.
     *
     * @param value the value
     * @return round value as Double
     */
    private fun rounded(value: Double): Double {
        // Rounding to hundredths removes binary drift from repeated 0.05 steps, e.g. 1.2345 * 100
        // = 123.45, which rounds to 123 and gives 1.23.
        return (value * 100).roundToInt() / 100.0
    }
}
