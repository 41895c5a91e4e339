/*
 * Declares book uploads: queuing an upload from a file path or an existing Book under an optional
 * plan, cancelling or retrying by local id, and Flows of uploading and completed books.
 */
package com.valnotra.reader.domain.repository

import com.valnotra.reader.domain.model.billing.BillingPlan
import com.valnotra.reader.domain.model.book.Book
import kotlinx.coroutines.flow.Flow

interface BookUploadRepository {
    val uploadCompleted: Flow<Book>
    suspend fun prepareAndEnqueueUpload(filePath: String, plan: BillingPlan?): Result<Book>
    suspend fun prepareAndEnqueueUpload(book: Book, plan: BillingPlan?): Result<Book>
    suspend fun cancelUpload(localId: Long)
    suspend fun retryUpload(localId: Long)
    fun getUploadingBooks(): Flow<List<Book>>
}
