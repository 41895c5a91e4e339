package com.valnotra.reader.pdf.ui.models

/**
 * A place in a PDF: the 0-based page and how far into the book it lies, in percent.
 */
data class ReaderPosition(var index: Int, var percent: Double)
