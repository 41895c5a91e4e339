/*
 * Deletes a book and reports progress through a flow collector, emitting loading and then success
 * or error. A book with an external id is deleted remotely and then locally when online, but only
 * flagged as deleted when offline. A book without one is deleted by its local id straight away.
 */
package com.valnotra.reader.data.repository.book

import com.valnotra.reader.domain.session.ConnectionMode
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.Book
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun BookRepositoryImpl.deleteBookAndEmit(book: Book, collector: FlowCollector<Resource<Unit>>) {
    collector.emit(Resource.loading(null))
    if (book.externalId != null) {
        when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> {
                try {
                    // A non-numeric externalId throws here and lands in the catch, so the book is
                    // only flagged and an error is emitted.
                    val externalId = book.externalId!!.toLong()
                    bookDatasource.deleteBookAsync(externalId).await()
                    deleteBookByExternalId(externalId)
                    collector.emit(Resource.success(null))
                } catch (e: Exception) {
                    // Remote deletion failed: keep the book flagged as deleted locally
                    markBookAsDeleted(book)
                    collector.emit(Resource.error(e, null))
                }
            }

            ConnectionMode.OFFLINE -> {
                markBookAsDeleted(book)
                collector.emit(Resource.success(null))
            }
        }
    } else {
        val localId = book.localId!!.toLong()
        deleteBookByLocalId(localId)
        collector.emit(Resource.success(null))
    }
}
