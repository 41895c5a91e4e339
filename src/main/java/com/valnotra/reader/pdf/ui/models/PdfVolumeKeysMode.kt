package com.valnotra.reader.pdf.ui.models

/**
 * What the volume keys do in the PDF reader.
 */
enum class PdfVolumeKeysMode {
    PAGE_TURN,
    NONE
}
