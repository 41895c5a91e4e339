/*
 * Adds each received count to task.sentPackage and reports the sum, so 1000 plus 500 gives 1500.
 */
package com.valnotra.reader.data.worker

import o.UploadTask

class UploadFileLambda(
    private val bookId: Long,
    private val task: UploadTask
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        task.updateProgress(bookId, task.sentPackage + it, task.contentLength)
    }
}
