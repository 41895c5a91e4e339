package com.valnotra.reader.pdf.ui.models

import com.valnotra.common.model.BookAnimationMode
import com.valnotra.common.model.BookOrientationMode
import com.valnotra.common.model.BookViewDirection
import com.valnotra.common.model.BookViewMode
import com.valnotra.common.model.TapZones
import com.valnotra.reader.domain.model.book.BookColumnMode
import o.ThemeConfiguration

/**
 * The PDF reader's settings together with the book's bookmarks and highlights.
 */
class ReaderState(
    var readerTheme: ThemeConfiguration,
    var viewMode: BookViewMode,
    var columnMode: BookColumnMode,
    var volumeKeysMode: PdfVolumeKeysMode,
    var viewDirection: BookViewDirection?,
    var orientationMode: BookOrientationMode,
    var animationMode: BookAnimationMode,
    var tapZones: TapZones,
    var bookmarks: List<Bookmark> = ArrayList(),
    var highlights: List<Highlight> = ArrayList(),
)
