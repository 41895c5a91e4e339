/*
 * A timer task that forwards its position to the UI thread through UpdatePositionRunnable.
 */
package com.valnotra.reader.epub.ui

import com.valnotra.reader.epub.core.EpubPosition
import java.util.TimerTask

internal class UpdatePositionTask(
    val fragment: EpubReaderFragment,
    val position: EpubPosition,
) : TimerTask() {
    override fun run() {
        // The update is skipped when the fragment has no activity.
        fragment.activity?.runOnUiThread(UpdatePositionRunnable(this))
    }
}
