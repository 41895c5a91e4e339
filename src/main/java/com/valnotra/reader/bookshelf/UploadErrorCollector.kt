/*
 * Flow collector that hands each emitted upload error to the fragment's showUploadError, one error
 * at a time.
 */
package com.valnotra.reader.bookshelf

import com.valnotra.reader.domain.repository.UploadError
import kotlinx.coroutines.flow.FlowCollector

internal class UploadErrorCollector(private val fragment: BookshelfFragment) : FlowCollector<UploadError> {

    override suspend fun emit(value: UploadError) {
        fragment.showUploadError(value)
    }

}
