package com.valnotra.reader.epub.ui.utils

import android.content.Context
import com.valnotra.reader.epub.core.EpubBookAudioRate
import java.text.NumberFormat

/** Audio rates as the reader stores them: the value with its name as the user reads it ("1.5x"). */
object AudioRates {
    fun createRateFromValue(context: Context, value: Double): EpubBookAudioRate {
        val format = NumberFormat.getNumberInstance(context.resources.configuration.locales[0])
        format.maximumFractionDigits = 2
        return EpubBookAudioRate(format.format(value) + "x", value.toFloat())
    }
}
