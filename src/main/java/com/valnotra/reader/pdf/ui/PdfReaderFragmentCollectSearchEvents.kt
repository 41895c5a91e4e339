package com.valnotra.reader.pdf.ui

import com.valnotra.reader.ui.common.search.SearchResult
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest

@JvmName(name = "collectSearchEvents")
internal suspend fun PdfReaderFragment.collectSearchEvents(
    event: Flow<SearchResult>,
) {
    // Only the latest search result is handled; a newer one cancels the previous handling.
    event.mapLatest {
            handleSearchResult(it)
        }
        .buffer(0, BufferOverflow.SUSPEND)
        .collect()
}
