/*
 * Mutable pair of a column mode and a spread place type for fixed layout.
 */
package com.valnotra.reader.epub.core.fixed

import com.valnotra.reader.epub.core.EpubBookSpreadPlaceType

data class EpubFixedSpread(
        var columnMode: EpubFixedColumnMode,
        var spreadPlaceType: EpubBookSpreadPlaceType
)
