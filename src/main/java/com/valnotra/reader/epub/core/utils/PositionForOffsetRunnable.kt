/*
 * Runnable holding a logger list, a priority, a tag or caller name, a position with offset and a
 * response message; when run, it reads the position's start offset and then iterates over the
 * loggers.
 */
package com.valnotra.reader.epub.core.utils

import com.valnotra.reader.epub.core.EpubPositionWithOffset

import o.BookshelfSelectBooksContext
import o.r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk

internal class PositionForOffsetRunnable(
    private val loggers: List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk>,
    private val priority: BookshelfSelectBooksContext,
    private val tagOrCaller: String,
    private val positionWithOffset: EpubPositionWithOffset,
    private val responseMessage: String
) : Runnable {

    override fun run() {
        positionWithOffset.startOffset
        // The logging calls inside this loop were stripped from the build
        for (logger in loggers) {
        }
    }
}
