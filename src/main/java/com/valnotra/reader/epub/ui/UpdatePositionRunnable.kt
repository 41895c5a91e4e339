/*
 * A UI-thread step that passes the task's position to the reader state view model.
 */
package com.valnotra.reader.epub.ui

internal class UpdatePositionRunnable(private val task: UpdatePositionTask) : Runnable {
    override fun run() {
        task.fragment.readerStateViewModel.changePosition(task.position)
    }
}
