/*
 * Holds vertical and horizontal margin levels that change one step per call and stop at fixed
 * bounds. The companion turns a level into a scale factor and reports when a level sits at either
 * bound.
 */
package com.valnotra.reader.epub.core

import kotlin.math.pow

/**
 * Reader margins
 */
data class EpubMargins(
    var verticalMargin: Int, // From -1 to 6
    var horizontalMargin: Int // From -1 to 6
) {
    internal companion object {
        internal const val MARGIN_STEP = 1
        internal const val MARGIN_MIN_VALUE = -1
        internal const val MARGIN_MAX_VALUE = 6

        internal const val MARGIN_DEFAULT_VALUE = 1

        /**
         * Each level multiplies by 1.5 starting from 0.5: level 1 gives 0.75 and level 6 about
         * 5.70, while 0 and -1 both give 0.0.
         */
        fun withRatio(value: Int): Double {
            return if (value > 0) (1.5.pow(value)) * 0.5
            else 0.0
        }

        fun minValueReached(value: Int) = value == MARGIN_MIN_VALUE

        fun maxValueReached(value: Int) = value == MARGIN_MAX_VALUE
    }

    fun increaseVertical() {
        verticalMargin = tryIncrease(verticalMargin)
    }

    fun decreaseVertical() {
        verticalMargin = tryDecrease(verticalMargin)
    }

    fun increaseHorizontal() {
        horizontalMargin = tryIncrease(horizontalMargin)
    }

    fun decreaseHorizontal() {
        horizontalMargin = tryDecrease(horizontalMargin)
    }

    /**
     * Clamps at the top bound, so a margin already at 6 stays at 6 on repeated calls.
     */
    private fun tryIncrease(value: Int): Int {
        return if (value < MARGIN_MAX_VALUE) {
            value + MARGIN_STEP
        } else {
            value
        }
    }

    /**
     * Mirrors tryIncrease, so a margin stays at -1.
     */
    private fun tryDecrease(value: Int): Int {
        return if (value > MARGIN_MIN_VALUE) {
            value - MARGIN_STEP
        } else {
            value
        }
    }
}
