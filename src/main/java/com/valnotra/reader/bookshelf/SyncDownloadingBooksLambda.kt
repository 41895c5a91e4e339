/*
 * Reconciles books recorded as downloading with the state of their download work. The given
 * LiveData is attached as a one-shot source of the view model's downloading-books mediator, whose
 * first emitted list is posted as is. Then, on the IO dispatcher, each book is checked in turn:
 * without a download id it goes to downloadBook, with succeeded work it goes to
 * handleDownloadedBook, and with failed or vanished work it is marked deleted locally.
 */
package com.valnotra.reader.bookshelf

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.valnotra.reader.domain.model.book.Book

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SyncDownloadingBooksLambda(
    private val model: BookshelfViewModel,
    private val downloadingBooksLiveData: LiveData<List<Book>>,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val mediatorLiveData = model._downloadingBooks
        // The source is removed inside its own first callback, so each invoke syncs exactly one
        // emitted list.
        mediatorLiveData.addSource(downloadingBooksLiveData) { downloadingBooks: List<Book>? ->

            mediatorLiveData.removeSource(downloadingBooksLiveData)
            mediatorLiveData.postValue(downloadingBooks)

            model.viewModelScope.launch(model.dispatchers.io) {

                // A null list is still posted above, but no book is synced.
                val books = downloadingBooks ?: return@launch

                for (book in books) {
                    model.logEvent("syncDownloadingBooks: " + books.size)

                    if (book.downloadId == null) {
                        model.downloadBook(context, book)
                        continue
                    }

                    // The manager is fetched again for each book; when absent the error is
                    // reported and only that book is skipped.
                    val bookDownloadManager = model.sessionProvider.getBookDownloadManager()
                    if (bookDownloadManager == null) {
                        model.crashlyticsProvider.reportException(
                            IllegalStateException(
                                "BookDownloadManager is null during syncDownloadingBooks for book: ${book.externalId}"
                            )
                        )
                        continue
                    }

                    // The result is a nullable Boolean, so only an explicit true counts as
                    // finished.
                    if (bookDownloadManager.isWorkSucceeded(book.downloadId!!) == true) {
                        model.handleDownloadedBook(context, book.downloadId!!)
                        continue
                    }

                    // A failed download or one without any work info left is marked as deleted locally
                    if (bookDownloadManager.isWorkFailed(book.downloadId!!) != true &&
                        bookDownloadManager.getWorkInfo(book.downloadId!!) != null
                    ) {
                        continue
                    }

                    model.bookRepository.markBookAsDeletedLocallyByDownloadId(book.downloadId!!)
                }
            }
        }
    }
}
