/*
 * Logs each reader state, then stores it as user settings in the view model.
 */
package com.valnotra.reader.epub

import com.valnotra.reader.epub.core.EpubReaderState

internal suspend fun EpubBookFragment.updateReaderState(readerState: EpubReaderState) {
    logEvent("toUpdateReaderState. state = $readerState")
    bookViewModel.updateUserSettings(readerState.toUserSettings())
}
