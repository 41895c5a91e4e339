/*
 * Holds two integer tables indexed by enum ordinal, one sized to EpubViewMode and one to
 * EpubOrientationMode, both filled once when the object initializes.
 */
package com.valnotra.reader.epub.ui

import com.valnotra.reader.epub.core.EpubOrientationMode
import com.valnotra.reader.epub.core.EpubViewMode

// Maps enum ordinals to the branch numbers used by the reader's switches
object `EpubReaderFragment$WhenMappings` {
    @JvmField
    val `$EnumSwitchMapping$0` = IntArray(EpubViewMode.values().size)

    @JvmField
    val `$EnumSwitchMapping$1`: IntArray

    /**
     * Each table starts as zeros, so any enum constant not listed keeps 0; for example PAGE yields
     * 1, SCROLL 2, and LANDSCAPE yields 3 in the orientation table.
     */
    init {
        `$EnumSwitchMapping$0`[EpubViewMode.PAGE.ordinal] = 1
        `$EnumSwitchMapping$0`[EpubViewMode.SCROLL.ordinal] = 2
        `$EnumSwitchMapping$1` = IntArray(EpubOrientationMode.values().size)
        `$EnumSwitchMapping$1`[EpubOrientationMode.ANY.ordinal] = 1
        `$EnumSwitchMapping$1`[EpubOrientationMode.PORTRAIT.ordinal] = 2
        `$EnumSwitchMapping$1`[EpubOrientationMode.LANDSCAPE.ordinal] = 3
    }
}
