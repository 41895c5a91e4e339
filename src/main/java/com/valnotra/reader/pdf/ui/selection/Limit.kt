/*
 * Holds mutable start and end values on the X and Y axes, each defaulting to zero.
 */
package com.valnotra.reader.pdf.ui.selection

data class Limit(
    var startX: Int = 0,
    var endX: Int = 0,
    var startY: Int = 0,
    var endY: Int = 0,
)
