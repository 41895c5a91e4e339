package com.valnotra.reader.epub.core

import kotlin.math.pow

data class EpubLineHeight(var height: Double) {

    // Increases line height per 0.125
    fun increase() {
        // Bound is checked before stepping, so an off-step value like 2.95 ends at 3.075, above
        // the max.
        if (height < LINE_HEIGHT_MAX_VALUE) height += LINE_HEIGHT_STEP
    }

    // Decreases line height per 0.125
    fun decrease() {
        if (height > LINE_HEIGHT_MIN_VALUE) height -= LINE_HEIGHT_STEP
    }

    fun increaseEnabled() : Boolean = height < LINE_HEIGHT_MAX_VALUE

    fun decreaseEnabled() : Boolean = height > LINE_HEIGHT_MIN_VALUE

    // uses persisted lineHeight as number to calculate real world line height number from 0.5 to ....
    // the less lineHeight, the closer to 0.5 the result is
    fun ratio(): Double {
        // Default 1.5 gives 0.5 * 1.5^1.5 ≈ 0.919; min 1 gives 0.75 and max 3 gives 1.6875.
        return 0.5 * 1.5.pow(height)
    }

    companion object {
        const val LINE_HEIGHT_DEFAULT_VALUE = 1.5
        const val LINE_HEIGHT_MAX_VALUE = 3
        const val LINE_HEIGHT_MIN_VALUE = 1
        const val LINE_HEIGHT_STEP = 0.125
    }
}
