/*
 * Exposes the auto-read state as a StateFlow, with the visible contents that callers set through
 * updateVisibleContents.
 */
package com.valnotra.reader.epub.core.autoread

import app.AutoReadState
import app.VisibleContent
import kotlinx.coroutines.flow.StateFlow

interface AutoReadStateHandler {
    val state: StateFlow<AutoReadState>

    val visibleContents: List<VisibleContent>

    fun updateVisibleContents(visibleContents: List<VisibleContent>)
}
