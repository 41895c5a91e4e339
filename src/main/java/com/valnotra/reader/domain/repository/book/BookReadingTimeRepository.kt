/*
 * Declares per-book reading time records: adding and syncing a time as Resource LiveData, a Flow
 * of a book's time for a SyncStatus, deleting by status, and two Flows taking no book,
 * getReadingTime (Long) and getReadings (Int).
 */
package com.valnotra.reader.domain.repository.book

import androidx.lifecycle.LiveData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import kotlinx.coroutines.flow.Flow

interface BookReadingTimeRepository {
    suspend fun addBookReadingTime(book: Book, readingTime: Int): LiveData<Resource<Unit>>
    fun getBookReadingTime(book: Book, status: SyncStatus): Flow<Int?>
    fun getReadingTime(): Flow<Long?>
    fun getReadings(): Flow<Int?>
    suspend fun syncBookReadingTime(book: Book, readingTime: Int): LiveData<Resource<Unit>>
    suspend fun deleteBookReadingTime(book: Book, status: SyncStatus)
}
