package com.valnotra.reader.epub.core

/**
 * Told of a horizontal drag over the pages: where it started, each move and where it ended (raw
 * screen x), so the page view manager can move the pages itself.
 */
interface EpubOnScrollStateChangeListener {
    fun onScrollStarted(startMotionX: Int)

    fun onScrollChanged(motionX: Int)

    fun onScrollStopped(motionX: Int)
}
