package com.valnotra.reader.pdf.ui.views

import com.valnotra.reader.pdf.ui.models.ReaderPosition

/** Told of a position picked on the navigation bar. */
interface NavigationListener {
    fun onPositionChanged(currentPosition: ReaderPosition)
}
